/*
 * Reads a stored string into an OffsetDateTime through OffsetDateTimeFactory.fromString, which
 * must accept what OffsetDateTimeWriteConverter writes.
 */
package com.zennorel.mongodb.common.converter;

import com.zennorel.common.util.time.OffsetDateTimeFactory;

import java.time.OffsetDateTime;

import org.springframework.core.convert.converter.Converter;

public class OffsetDateTimeReadConverter implements Converter<String, OffsetDateTime> {
    @Override
    public OffsetDateTime convert(final String s) {
        return OffsetDateTimeFactory.fromString(s);
    }
}
