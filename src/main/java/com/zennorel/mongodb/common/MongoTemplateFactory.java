package com.zennorel.mongodb.common;

import org.springframework.data.mongodb.core.MongoTemplate;

/**
 * responsible to create mongo templates.
 */
public interface MongoTemplateFactory extends AutoCloseable {
    /**
     * creates a singleton MongoTemplate.
     */
    MongoTemplate create();
}
