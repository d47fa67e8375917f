package com.zennorel.common.util.time;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Writes and reads ZonedDateTime as ISO-8601 text that keeps the offset and the zone id.
 */
public class ZonedDateTimeFactory {
    public static String format(final ZonedDateTime zonedDateTime) {
        return DateTimeFormatter.ISO_ZONED_DATE_TIME.format(zonedDateTime);
    }

    public static ZonedDateTime fromString(final String string) {
        return ZonedDateTime.parse(string, DateTimeFormatter.ISO_ZONED_DATE_TIME);
    }
}
