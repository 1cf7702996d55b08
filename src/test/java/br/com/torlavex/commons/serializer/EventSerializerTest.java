/*
 * EventSerializer is expected to write occurredOn as epoch milliseconds and read it back exactly.
 * The deserialized SampleEvent must then equal the original, whose equals also compares
 * occurredOn.
 */
package br.com.torlavex.commons.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.torlavex.commons.SampleEvent;

import org.junit.jupiter.api.Test;

class EventSerializerTest {

	@Test
	void roundTripKeepsFieldsAndOccurredOnToTheMillisecond() {
		final SampleEvent event = new SampleEvent("order", 3);

		final String serialization = EventSerializer.instance().serialize(event);

		assertTrue(serialization.contains("\"occurredOn\":" + event.occurredOn().getTime()), serialization);
		assertEquals(event, EventSerializer.instance().deserialize(serialization, SampleEvent.class));
	}

}
