/*
 * Test domain event whose equals and hashCode cover name, quantity and occurredOn, so a
 * serialization round trip must keep the date to the millisecond. occurredOn is taken at
 * construction. exchangeConfig sends the event to MainTest.EXCHANGE with a key that
 * SampleListener's commons.sample.* pattern matches.
 */
package br.com.torlavex.commons;

import br.com.torlavex.commons.domain.model.DomainEvent;
import br.com.torlavex.commons.port.adapter.messaging.rabbitmq.ExchangeConfig;

import java.util.Date;
import java.util.Objects;

/**
 * Evento de domínio dos testes, publicado na exchange do listener de {@code MainTest}.
 */
public class SampleEvent implements DomainEvent {

	private String name;
	private int quantity;
	private Date occurredOn;

	public SampleEvent(final String aName, final int aQuantity) {
		this.name = aName;
		this.quantity = aQuantity;
		this.occurredOn = new Date();
	}

	@Override
	public Date occurredOn() {
		return this.occurredOn;
	}

	@Override
	public ExchangeConfig exchangeConfig() {
		return ExchangeConfig.createInstance(MainTest.EXCHANGE, "commons.sample.created");
	}

	@Override
	public boolean equals(final Object anObject) {
		// instanceof is also false for null, so equals(null) returns false.
		if (!(anObject instanceof SampleEvent)) {
			return false;
		}
		final SampleEvent other = (SampleEvent) anObject;
		return Objects.equals(this.name, other.name) && this.quantity == other.quantity
				&& Objects.equals(this.occurredOn, other.occurredOn);
	}

	@Override
	public int hashCode() {
		return Objects.hash(this.name, this.quantity, this.occurredOn);
	}

}
