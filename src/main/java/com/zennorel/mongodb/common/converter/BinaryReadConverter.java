/*
 * Spring converter that unwraps a BSON Binary value into the raw byte array it holds.
 */
package com.zennorel.mongodb.common.converter;

import org.bson.types.Binary;
import org.springframework.core.convert.converter.Converter;

public class BinaryReadConverter implements Converter<Binary, byte[]> {
    @Override
    public byte[] convert(final Binary source) {
        return source.getData();
    }
}
