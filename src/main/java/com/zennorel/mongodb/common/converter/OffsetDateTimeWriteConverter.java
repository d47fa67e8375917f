/*
 * Stores an OffsetDateTime as the string from OffsetDateTimeFactory.format, so
 * OffsetDateTimeReadConverter can rebuild it with the same factory's fromString.
 */
package com.zennorel.mongodb.common.converter;

import com.zennorel.common.util.time.OffsetDateTimeFactory;

import java.time.OffsetDateTime;

import org.springframework.core.convert.converter.Converter;

public class OffsetDateTimeWriteConverter implements Converter<OffsetDateTime, String> {
    @Override
    public String convert(final OffsetDateTime offsetDateTime) {
        return OffsetDateTimeFactory.format(offsetDateTime);
    }
}
