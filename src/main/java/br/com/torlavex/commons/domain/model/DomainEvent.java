package br.com.torlavex.commons.domain.model;

import br.com.torlavex.commons.port.adapter.messaging.rabbitmq.ExchangeConfig;

import java.util.Date;

/**
 * Interface utilizada para permitir que objetos heterogêneos de domínio eventos.
 * <p/>
 * Sem essa iterface um publisher de eventos de domínio não teria como definir se um certo evento de uma métrica 
 * em particular deveria ser manipulada, uma vez que o contexto 'intento' do evento não é facilmente demonstrado 
 * pelo nome da subclasse.
 * 
 */
public interface DomainEvent {
	
    /**
     * Timestamp of when the event happened, used by publishers and subscribers.
     */
    Date occurredOn();
    /**
     * Tells the publisher which messaging exchange this event goes to.
     */
    ExchangeConfig exchangeConfig();
}
