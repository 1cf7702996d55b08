/*
 * ExchangeConfig.createInstance must reject an empty exchange and a null routing key with
 * IllegalArgumentException, each with its own message. The messages are compared word for word.
 */
package br.com.torlavex.commons.port.adapter.messaging.rabbitmq;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ExchangeConfigTest {

	@Test
	void refusesAnEmptyExchangeOrRoutingKeyEachWithItsOwnMessage() {
		assertEquals("Exchange is required and can not be null or empty.", assertThrows(IllegalArgumentException.class,
				() -> ExchangeConfig.createInstance("", "key")).getMessage());
		assertEquals("RoutingKey is required and can not be null or empty.", assertThrows(IllegalArgumentException.class,
				() -> ExchangeConfig.createInstance("exchange", null)).getMessage());
	}

}
