/*
 * Resolver for Spring Data MongoDB database references that rejects them all: each of its three
 * methods throws a RuntimeException. Mapping an entity that resolves, creates or fetches a DBRef
 * therefore fails at that point instead of loading or storing the linked document.
 */
package com.zennorel.mongodb.common;

import com.mongodb.DBObject;
import com.mongodb.DBRef;

import org.springframework.data.mongodb.core.convert.DbRefProxyHandler;
import org.springframework.data.mongodb.core.convert.DbRefResolver;
import org.springframework.data.mongodb.core.convert.DbRefResolverCallback;
import org.springframework.data.mongodb.core.mapping.MongoPersistentEntity;
import org.springframework.data.mongodb.core.mapping.MongoPersistentProperty;

public class NoopDbRefResolver implements DbRefResolver {
  @Override
  public Object resolveDbRef(final MongoPersistentProperty property, final DBRef dbref,
                             final DbRefResolverCallback callback, final DbRefProxyHandler proxyHandler) {
    // Nothing is returned or proxied, and the callback and proxy handler are ignored.
    throw new RuntimeException("DBRefs are not supported");
  }

  @Override
  public DBRef createDbRef(final org.springframework.data.mongodb.core.mapping.DBRef annotation,
                           final MongoPersistentEntity<?> entity, final Object id) {
    throw new RuntimeException("DBRefs are not supported");
  }

  @Override
  public DBObject fetch(final DBRef dbRef) {
    throw new RuntimeException("DBRefs are not supported");
  }
}
