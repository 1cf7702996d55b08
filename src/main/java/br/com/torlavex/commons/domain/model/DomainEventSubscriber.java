package br.com.torlavex.commons.domain.model;

/**
 * Interface de subscriber de eventos de domínio.
 * <p/>
 * Define a interface para objetos que que quer se inscrever em certos eventos de domínio. O tipo de eventos
 * está parametrizado desde que quem se inscrever controle a ação para qual tipo de evento se inscreveu.
 *
 */
public interface DomainEventSubscriber<T> {
	
   /**
    * Receives only events of the type returned below.
    */
   public void handleEvent(final T aDomainEvent);
   /**
    * Lets a publisher filter events by class before calling handleEvent.
    */
   public Class<T> subscribedToEventType();
}
