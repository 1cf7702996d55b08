/*
 * Builds an entity URI of the form itsme:collection:hash, where hash is the 32-character MD5 hex
 * of collection, identifier and the current epoch millisecond joined together. Because the time is
 * mixed in, two calls with the same pair give different URIs unless both fall in the same
 * millisecond.
 */
package br.com.torlavex.commons.domain.model.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.time.ZoneId;
import java.time.ZonedDateTime;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Classe utilitária para geração da URI de cada entidade
 * <p/>
 * 
 */
public class UriGenerator {
	
	private static final String NAMESPACE = "itsme";
	
    public static URI getUri(final String collection, final String identifier)  {
    	validate(collection, identifier);
    	URI uri = null;
		try {
			final String timestamp = timeStamp();
			final String finalIdentifier = collection.concat(identifier).concat(timestamp);
			final String hash = DigestUtils.md5Hex(finalIdentifier);
			// If the collection holds a character not allowed in a URI, such as a space,
			// URISyntaxException is printed and null is returned.
			uri = new URI(NAMESPACE.concat(":").concat(collection).concat(":").concat(hash));
		} catch (final URISyntaxException e) {
			e.printStackTrace();
		}
    	return uri;
    }
    
    private static void validate(final String collection, final String identifier) {
    	// Null or blank values throw IllegalStateException, and the collection is checked before
    	// the identifier.
    	if (collection != null && !collection.isBlank()) {
    		if (identifier != null && !identifier.isBlank()) {
    			return;
    		} else {
				throw new IllegalStateException("Can not generate URI. dentifier are invalid.");
			}
		} else {
			throw new IllegalStateException("Can not generate URI. Collection is invalid.");
		}
    }
    
	private static final String timeStamp() {
		// The zone does not change the result, since the epoch millisecond count is the same in
		// every zone.
		final ZoneId saoPauloTimeZone = ZoneId.of("America/Sao_Paulo");
		final Long timestamp = ZonedDateTime.now(saoPauloTimeZone).
				toInstant().
				toEpochMilli();
		
		return timestamp.toString();
	}
	
}
