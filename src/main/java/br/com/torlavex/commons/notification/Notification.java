package br.com.torlavex.commons.notification;

import br.com.torlavex.commons.domain.model.DomainEvent;

/**
 * Notificação que leva um evento de domínio aos demais serviços da plataforma.
 * <p/>
 * Para a desserialização devolver o evento com os seus campos, o tipo concreto do evento deve ser fixado
 * por uma subclasse, por exemplo {@code class OrderPlacedNotification extends Notification<OrderPlaced>}.
 *
 * @param <T> tipo do evento de domínio notificado
 */
public class Notification<T extends DomainEvent> {

	/**
	 * Declared by the type variable, so the deserializer gets a concrete event class only when a
	 * subclass fixes T.
	 */
	private T event;

	/**
	 * Cria a notificação do evento informado.
	 * 
	 * @param anEvent evento de domínio notificado
	 */
	public Notification(final T anEvent) {
		this.event = anEvent;
	}

	public T event() {
		return this.event;
	}

}
