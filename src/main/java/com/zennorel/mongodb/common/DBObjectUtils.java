/*
 * Converts between the legacy driver's DBObject tree and the bson Document tree, in both
 * directions. Each public map copies the top-level entries, then replaces every value in place
 * through a recursive helper. Nested objects and lists at any depth are converted the same way,
 * and all other values pass through unchanged.
 */
package com.zennorel.mongodb.common;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.util.stream.Collectors;

import org.bson.Document;

public class DBObjectUtils {
    public static Document map(final DBObject object) {
        final Document document = new Document(object.toMap());
        document.replaceAll((key, value) -> mapDBObjectValue(value));

        return document;
    }

    private static Object mapDBObjectValue(final Object value) {
        // BasicDBList is itself a DBObject, so it must be tested first; otherwise lists would be
        // turned into Documents keyed by index.
        if (value instanceof BasicDBList) {
            final BasicDBList list = (BasicDBList) value;

            return list.stream()
                    .map(DBObjectUtils::mapDBObjectValue)
                    .collect(Collectors.toList());
        } else if (value instanceof DBObject) {
            return map((DBObject) value);
        }

        return value;
    }

    public static DBObject map(final Document document) {
        final BasicDBObject dbObject = new BasicDBObject(document);
        dbObject.replaceAll((key, value) -> mapDocumentValue(value));

        return dbObject;
    }

    private static Object mapDocumentValue(final Object value) {
        // Any Iterable, not only a List, becomes a BasicDBList here, with each element mapped
        // recursively.
        if (value instanceof Iterable) {
            final Iterable iterable = (Iterable) value;
            final BasicDBList list = new BasicDBList();

            iterable.forEach(o -> list.add(mapDocumentValue(o)));

            return list;
        } else if (value instanceof Document) {
            return map((Document) value);
        }

        return value;
    }
}
