/*
 * Stores an Instant as the string from InstantUtil.toIso8601Format; InstantReadConverter reads it
 * back with Instant.parse, so both formats must match.
 */
package com.zennorel.mongodb.common.converter;

import com.zennorel.common.util.time.InstantUtil;

import java.time.Instant;

import org.springframework.core.convert.converter.Converter;

public class InstantWriteConverter implements Converter<Instant, String> {
    @Override
    public String convert(final Instant instant) {
        return InstantUtil.toIso8601Format(instant);
    }
}
