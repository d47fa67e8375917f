package com.zennorel.common.util.time;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes and reads OffsetDateTime as ISO-8601 text that keeps the offset.
 */
public class OffsetDateTimeFactory {
    public static String format(final OffsetDateTime offsetDateTime) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(offsetDateTime);
    }

    public static OffsetDateTime fromString(final String string) {
        return OffsetDateTime.parse(string, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
