/*
 * Converts domain events to and from JSON with the Gson instance supplied by the superclass.
 */
package br.com.torlavex.commons.serializer;

import br.com.torlavex.commons.domain.model.DomainEvent;

public class EventSerializer extends AbstractSerializer {

	private static EventSerializer eventSerializer;

	/**
	 * Lazily creates one shared instance with both flags false; synchronized so concurrent first
	 * calls get the same object. Objects from the public constructors are separate and never
	 * cached here.
	 */
	public static synchronized EventSerializer instance() {
		if (eventSerializer == null) {
			eventSerializer = new EventSerializer();
		}
		return eventSerializer;
	}

	public EventSerializer(boolean isPretty, boolean isCompact) {
		super(isPretty, isCompact);
	}

	public EventSerializer(boolean isCompact) {
		this(false, isCompact);
	}

	public String serialize(DomainEvent domainEvent) {
		return this.gson().toJson(domainEvent);
	}

	/**
	 * The class the caller passes decides which concrete event type is built from the JSON.
	 */
	public <T extends DomainEvent> T deserialize(String serialization, final Class<T> type) {
		return this.gson().fromJson(serialization, type);
	}

	private EventSerializer() {
		this(false, false);
	}

}
