/*
 * Immutable pair of exchange name and routing key that a message is published with, checked when
 * created.
 */
package br.com.torlavex.commons.port.adapter.messaging.rabbitmq;

import br.com.torlavex.commons.AssertionConcern;

public final class ExchangeConfig extends AssertionConcern {

	private String exchange;
	private String routingKey;

	private ExchangeConfig(String exchange, String routingKey) {
		// Rejects a null or empty exchange or routing key through the inherited assertion before
		// any field is set.
		assertArgumentNotEmpty(exchange, "Exchange is required and can not be null or empty.");
		assertArgumentNotEmpty(routingKey, "RoutingKey is required and can not be null or empty.");
		this.exchange = exchange;
		this.routingKey = routingKey;
	}

	/**
	 * The name argument becomes the exchange.
	 */
	public static ExchangeConfig createInstance(String name, String routingKey) {
		return new ExchangeConfig(name, routingKey);
	}

	public String exchange() {
		return exchange;
	}

	public String routingKey() {
		return routingKey;
	}

}
