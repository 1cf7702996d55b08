package br.com.torlavex.commons.domain.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

/**
 * Publicador de eventos de domínio.
 * <p/>
 * Entrega cada evento publicado somente aos subscribers inscritos no tipo do evento (ou num supertipo dele).
 * 
 * @see DomainEventSubscriber
 */
@Component
public class DomainEventPublisher {

	/**
	 * Delivery follows subscription order, and a subscriber added twice receives each event twice.
	 */
	private final List<DomainEventSubscriber<?>> subscribers = new ArrayList<>();

	/**
	 * Inscreve o subscriber nos eventos do tipo retornado por {@code subscribedToEventType()}.
	 */
	public <T> void subscribe(final DomainEventSubscriber<T> aSubscriber) {
		this.subscribers.add(aSubscriber);
	}

	/**
	 * Chama {@code handleEvent} de cada subscriber cujo tipo inscrito o evento é instância.
	 */
	@SuppressWarnings("unchecked")
	public <T extends DomainEvent> void publish(final T aDomainEvent) {
		for (final DomainEventSubscriber<?> subscriber : this.subscribers) {
			// isInstance also matches subtypes, so a subscriber to a supertype receives every
			// event that extends it.
			if (subscriber.subscribedToEventType().isInstance(aDomainEvent)) {
				((DomainEventSubscriber<T>) subscriber).handleEvent(aDomainEvent);
			}
		}
	}

}
