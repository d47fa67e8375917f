/*
 * Writes a java.util.Currency as its ISO 4217 code, a three-letter string such as EUR.
 */
package com.zennorel.mongodb.common.converter;

import java.util.Currency;

import org.springframework.core.convert.converter.Converter;

public class CurrencyWriteConverter implements Converter<Currency, String> {
    @Override
    public String convert(final Currency currency) {
        return currency.getCurrencyCode();
    }
}
