/*
 * Reads a stored string into an Instant with Instant.parse, which throws on non-ISO-8601 text.
 */
package com.zennorel.mongodb.common.converter;

import java.time.Instant;

import org.springframework.core.convert.converter.Converter;

public class InstantReadConverter implements Converter<String, Instant> {
    @Override
    public Instant convert(final String s) {
        return Instant.parse(s);
    }
}
