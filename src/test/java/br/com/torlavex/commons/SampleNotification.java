package br.com.torlavex.commons;

import br.com.torlavex.commons.notification.Notification;

/**
 * Notificação dos testes, que fixa o tipo do evento para a desserialização.
 */
public class SampleNotification extends Notification<SampleEvent> {

	/**
	 * Fixes T as SampleEvent, which gives the deserializer a concrete event type.
	 */
	public SampleNotification(final SampleEvent anEvent) {
		super(anEvent);
	}

}
