/*
 * Builds a MappingMongoConverter around NoopDbRefResolver and checks that a @DBRef property fails
 * with the same message on write and on read.
 */
package com.zennorel.mongodb.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.mongodb.BasicDBObject;
import com.mongodb.DBRef;

import org.junit.Test;
import org.springframework.data.annotation.Id;
import org.springframework.data.mongodb.core.convert.MappingMongoConverter;
import org.springframework.data.mongodb.core.mapping.MongoMappingContext;

public class NoopDbRefResolverTest {
    static class Target {
        @Id
        String id = "t1";
    }

    static class Holder {
        /**
         * Fully qualified because com.mongodb.DBRef, used for the stored reference on read, is
         * already imported.
         */
        @org.springframework.data.mongodb.core.mapping.DBRef
        Target target;
    }

    @Test
    public void dbRefsAreRefusedOnWriteAndRead() {
        final MappingMongoConverter converter =
                new MappingMongoConverter(new NoopDbRefResolver(), new MongoMappingContext());
        // Completes the converter's setup; the test calls it by hand because there is no Spring
        // context here.
        converter.afterPropertiesSet();

        final Holder holder = new Holder();
        holder.target = new Target();
        try {
            // Target's @Id supplies an id, so the converter reaches the resolver to build a
            // reference, and the resolver throws.
            converter.write(holder, new BasicDBObject());
            fail("write should refuse the DBRef");
        } catch (RuntimeException e) {
            assertEquals("DBRefs are not supported", e.getMessage());
        }

        try {
            // A stored DBRef in the target field forces the read path through the resolver.
            converter.read(Holder.class, new BasicDBObject("target", new DBRef("target", "t1")));
            fail("read should refuse the DBRef");
        } catch (RuntimeException e) {
            assertEquals("DBRefs are not supported", e.getMessage());
        }
    }
}
