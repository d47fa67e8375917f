/*
 * Stores a ZonedDateTime as the string from ZonedDateTimeFactory.format, so
 * ZonedDateTimeReadConverter can rebuild it with the same factory's fromString.
 */
package com.zennorel.mongodb.common.converter;

import com.zennorel.common.util.time.ZonedDateTimeFactory;

import java.time.ZonedDateTime;

import org.springframework.core.convert.converter.Converter;

public class ZonedDateTimeWriteConverter implements Converter<ZonedDateTime, String> {
    @Override
    public String convert(final ZonedDateTime zonedDateTime) {
        return ZonedDateTimeFactory.format(zonedDateTime);
    }
}
