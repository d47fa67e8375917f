/*
 * Turns a DBObject into a bson Document through DBObjectUtils.map, which also converts nested
 * objects and lists recursively.
 */
package com.zennorel.mongodb.common.converter;

import com.mongodb.DBObject;
import com.zennorel.mongodb.common.DBObjectUtils;

import org.bson.Document;
import org.springframework.core.convert.converter.Converter;

public class DocumentReadConverter implements Converter<DBObject, Document> {
    @Override
    public Document convert(final DBObject source) {
        return DBObjectUtils.map(source);
    }
}
