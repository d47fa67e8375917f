/*
 * Reads a stored string into a ZonedDateTime through ZonedDateTimeFactory.fromString, which must
 * accept what ZonedDateTimeWriteConverter writes.
 */
package com.zennorel.mongodb.common.converter;

import com.zennorel.common.util.time.ZonedDateTimeFactory;

import java.time.ZonedDateTime;

import org.springframework.core.convert.converter.Converter;

public class ZonedDateTimeReadConverter implements Converter<String, ZonedDateTime> {
    @Override
    public ZonedDateTime convert(final String string) {
        return ZonedDateTimeFactory.fromString(string);
    }
}
