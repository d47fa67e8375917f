package com.zennorel.common.util.time;

import java.time.Instant;
import java.time.format.DateTimeFormatter;

/**
 * Formats instants as ISO-8601 text in UTC, as Instant.parse reads it.
 */
public class InstantUtil {
    public static String toIso8601Format(final Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant);
    }
}
