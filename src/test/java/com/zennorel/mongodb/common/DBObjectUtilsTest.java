/*
 * Tests both DBObjectUtils.map overloads: a nested DBObject tree becomes a Document tree, and a
 * Document tree becomes a DBObject tree, with the lists inside converted as well.
 */
package com.zennorel.mongodb.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.mongodb.BasicDBList;
import com.mongodb.BasicDBObject;
import com.mongodb.DBObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bson.Document;
import org.junit.Test;

public class DBObjectUtilsTest {
    @Test
    public void dbObjectTreeBecomesDocumentTree() {
        final BasicDBList list = new BasicDBList();
        list.add(new BasicDBObject("name", "inner"));
        list.add(7);

        // Overload resolution on the BasicDBObject argument picks the variant that returns a
        // Document.
        final Document document = DBObjectUtils.map(new BasicDBObject("outer", new BasicDBObject("items", list)));

        final Document outer = (Document) document.get("outer");
        final List<?> items = (List<?>) outer.get("items");
        // BasicDBList is itself a DBObject, so this checks the list was rebuilt rather than kept.
        assertFalse(items instanceof DBObject);
        // The nested BasicDBObject must come back as an equal Document, while the plain value 7
        // passes through unchanged.
        assertEquals(Arrays.asList(new Document("name", "inner"), 7), items);
    }

    @Test
    public void documentTreeBecomesDBObjectTree() {
        // Collections.singleton is a Set, not a List, so the test expects any collection to end up
        // as a BasicDBList.
        final Document document = new Document("outer",
                new Document("items", Collections.singleton(new Document("name", "inner"))));

        final DBObject dbObject = DBObjectUtils.map(document);

        final BasicDBObject outer = (BasicDBObject) dbObject.get("outer");
        final BasicDBList items = (BasicDBList) outer.get("items");
        assertTrue(items.get(0) instanceof BasicDBObject);
        assertEquals("inner", ((DBObject) items.get(0)).get("name"));
    }
}
