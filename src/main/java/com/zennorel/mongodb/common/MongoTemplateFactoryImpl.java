/*
 * Lazily builds one MongoClient and MongoTemplate from a connection string and a database name,
 * and caches both so each later create call returns the same template. The first create opens the
 * client, adds the Instant string converters to the template's mapping converter, and returns the
 * template. close shuts the client down if one was opened.
 */
package com.zennorel.mongodb.common;

import com.mongodb.MongoClient;
import com.mongodb.MongoClientURI;
import com.zennorel.mongodb.common.converter.InstantReadConverter;
import com.zennorel.mongodb.common.converter.InstantWriteConverter;

import java.util.Arrays;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.SimpleMongoDbFactory;
import org.springframework.data.mongodb.core.convert.CustomConversions;
import org.springframework.data.mongodb.core.convert.MappingMongoConverter;

public class MongoTemplateFactoryImpl implements MongoTemplateFactory {
    private static final Logger LOGGER = LoggerFactory.getLogger(MongoTemplateFactoryImpl.class);

    private MongoClient mongoClient;
    private MongoTemplate mongoTemplate;
    private String uri;
    private String database;

    public MongoTemplateFactoryImpl(final String uri, final String database) {
        this.uri = Objects.requireNonNull(uri, "uri cannot be null");
        this.database = Objects.requireNonNull(database, "database cannot be null");
    }

    @Override
    public synchronized MongoTemplate create() {
        LOGGER.info("Creating MongoDB connection to: uri={}, database={}", maskCredentials(uri), database);

        if (mongoTemplate != null) {
            return mongoTemplate;
        }

        if (!uri.contains("mongodb://") && !uri.contains("mongodb+srv://")) {
            LOGGER.warn("The uri does not contain the prefix mongodb:// so we will append it.", uri);
            uri = "mongodb://" + uri;
        }

        mongoClient = new MongoClient(new MongoClientURI(uri));
        mongoTemplate = new MongoTemplate(new SimpleMongoDbFactory(mongoClient, database));

        // add the converters
        final MappingMongoConverter mappingMongoConverter = MappingMongoConverter.class.cast(mongoTemplate.getConverter());
        mappingMongoConverter.setCustomConversions(new CustomConversions(
                Arrays.asList(new InstantReadConverter(), new InstantWriteConverter())));

        // Re-initialises the converter so the custom conversions just set take effect before the
        // template is returned.
        mappingMongoConverter.afterPropertiesSet();

        return mongoTemplate;
    }

    // hides user and password of the uri so they do not end up in the log
    private static String maskCredentials(final String uri) {
        return uri.replaceFirst("^((?:[A-Za-z+]+://)?)[^/@]*@", "$1***@");
    }

    @Override
    public void close() throws Exception {
        // mongoClient stays null until create has run, so calling close before create does
        // nothing.
        if (mongoClient != null) {
            mongoClient.close();
        }
    }
}
