/*
 * Round-trips each converter in isolation. Instant, OffsetDateTime and ZonedDateTime are written
 * as text and parsed back. A Currency is written as its code, a Binary is read as its bytes, and a
 * DBObject tree is read as a Document tree.
 */
package com.zennorel.mongodb.common.converter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.Collections;
import java.util.Currency;

import org.bson.Document;
import org.bson.types.Binary;
import org.junit.Test;

public class ConvertersTest {
    @Test
    public void instantIsWrittenAsIso8601AndReadBack() {
        // Nine fractional digits, so any loss of precision in the text would break equality.
        final Instant instant = Instant.parse("2021-03-04T05:06:07.123456789Z");
        final String text = new InstantWriteConverter().convert(instant);

        // The written text must keep all nine digits of the fraction and the Z suffix.
        assertEquals("2021-03-04T05:06:07.123456789Z", text);
        assertEquals(instant, new InstantReadConverter().convert(text));
    }

    @Test(expected = DateTimeParseException.class)
    public void malformedInstantThrows() {
        // The space where T belongs and the missing offset make parsing fail; the converter lets
        // the exception through instead of returning null.
        new InstantReadConverter().convert("2021-03-04 05:06");
    }

    @Test
    public void offsetDateTimeKeepsItsOffset() {
        // A +05:30 offset with 8 nanoseconds. OffsetDateTime.equals compares the offset too, so
        // normalising to UTC would fail.
        final OffsetDateTime value = OffsetDateTime.of(2021, 3, 4, 5, 6, 7, 8, ZoneOffset.ofHoursMinutes(5, 30));
        final OffsetDateTime read = new OffsetDateTimeReadConverter().convert(
                new OffsetDateTimeWriteConverter().convert(value));

        assertEquals(value, read);
    }

    @Test
    public void zonedDateTimeKeepsItsZone() {
        // Paris is at +02:00 in July. ZonedDateTime.equals also compares the zone, so the text
        // must carry Europe/Paris and not only the offset.
        final ZonedDateTime value = ZonedDateTime.of(2021, 7, 4, 5, 6, 7, 8, ZoneId.of("Europe/Paris"));
        final ZonedDateTime read = new ZonedDateTimeReadConverter().convert(
                new ZonedDateTimeWriteConverter().convert(value));

        assertEquals(value, read);
    }

    @Test
    public void currencyIsWrittenAsItsCode() {
        // The ISO 4217 code, not the symbol or the display name.
        assertEquals("EUR", new CurrencyWriteConverter().convert(Currency.getInstance("EUR")));
    }

    @Test
    public void binaryIsReadAsItsBytes() {
        final byte[] bytes = {1, 2, 3};

        // Subtype 0x80 is the user-defined one; the converter must return the data whatever the
        // subtype.
        assertArrayEquals(bytes, new BinaryReadConverter().convert(new Binary((byte) 0x80, bytes)));
    }

    @Test
    public void dbObjectIsReadAsDocument() {
        final BasicDBList list = new BasicDBList();
        list.add("a");
        // Both the nested BasicDBObject and the BasicDBList must be converted, not copied as they
        // are.
        final Document document = new DocumentReadConverter().convert(
                new BasicDBObject("nested", new BasicDBObject("x", 1)).append("list", list));

        assertEquals(new Document("x", 1), document.get("nested"));
        assertEquals(Collections.singletonList("a"), document.get("list"));
        // The equality check alone would not catch a BasicDBList, since it is itself a List.
        assertFalse(document.get("list") instanceof DBObject);
    }
}
