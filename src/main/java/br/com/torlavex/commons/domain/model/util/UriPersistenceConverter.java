/*
 * Lets JPA store URI attributes as string columns and read them back. On reading, surrounding
 * whitespace is trimmed before parsing, so padded column values still parse.
 */
package br.com.torlavex.commons.domain.model.util;

import java.net.URI;

import javax.persistence.AttributeConverter;
import javax.persistence.Converter;

@Converter
public class UriPersistenceConverter implements AttributeConverter<URI, String> {

    @Override
    public String convertToDatabaseColumn(final URI entityValue) {
        return entityValue.toString();
    }

    @Override
    public URI convertToEntityAttribute(final String databaseValue) {
        return URI.create(databaseValue.trim());
    }
    
}
