/*
 * Checks NotificationSerializer's output options and its round trip, using SampleNotification. The
 * shared instance is expected to write null fields and keep the output on one line. The
 * one-argument constructor given true drops null fields, and the two-argument form (true, false)
 * spreads the output over several lines.
 */
package br.com.torlavex.commons.notification;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.torlavex.commons.SampleEvent;
import br.com.torlavex.commons.SampleNotification;

import org.junit.jupiter.api.Test;

class NotificationSerializerTest {

	@Test
	void nullFieldsAreWrittenUnlessCompactAndPrettyOutputSpansLines() {
		// A null name produces a null field, and the assertions check whether it appears.
		final SampleNotification notification = new SampleNotification(new SampleEvent(null, 1));

		assertTrue(NotificationSerializer.instance().serialize(notification).contains("\"name\":null"));
		assertFalse(new NotificationSerializer(true).serialize(notification).contains("\"name\""));
		assertFalse(NotificationSerializer.instance().serialize(notification).contains("\n"));
		assertTrue(new NotificationSerializer(true, false).serialize(notification).contains("\n"));
	}

	@Test
	void subclassRoundTripKeepsTheEventFields() {
		final SampleEvent event = new SampleEvent("order", 3);
		final NotificationSerializer serializer = NotificationSerializer.instance();

		final String serialization = serializer.serialize(new SampleNotification(event));

		assertEquals(event, serializer.deserialize(serialization, SampleNotification.class).event());
	}

}
