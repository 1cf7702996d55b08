/*
 * Base for RabbitMQ consumers: subclasses declare a queue, a topic exchange, the binding between
 * them and a routing key, and receive messages in handle. container wires a listener container to
 * the subclass's queue and passes each delivery to handle through an adapter that calls the method
 * by name.
 */
package br.com.torlavex.commons.port.adapter.messaging.rabbitmq;

import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.amqp.rabbit.listener.adapter.MessageListenerAdapter;
import org.springframework.stereotype.Component;

@Component
public abstract class ExchangeListener {

	/**
	 * Shared suffix strings for subclasses to build names with; nothing in this class reads them.
	 */
	protected static final String QUEUE_SUFIX = "queue";
	protected static final String EXCHANGE_SUFIX = "exchange";
	protected static final String BINDING_SUFIX = "binding";
	protected static final String SETUP_SUFIX = "setup";

	abstract public Queue queue();

	abstract public TopicExchange exchange();

	abstract public Binding binding();

	abstract public SimpleMessageListenerContainer setup(ConnectionFactory connectionFactory);

	abstract public String routingKey();

	abstract public void handle(String message);

	public SimpleMessageListenerContainer container(ConnectionFactory connectionFactory) {
		final SimpleMessageListenerContainer container = new SimpleMessageListenerContainer();
		container.setConnectionFactory(connectionFactory);
		// queue() is called again on each invocation, so a subclass should return a queue with a
		// stable, non-null name.
		container.setQueueNames(queue().getName());
		// Passes this object itself, so the concrete subclass's override of handle receives the
		// messages.
		container.setMessageListener(listenerAdapter(this));
		return container;
	}

	// Incoming messages are dispatched to handle(String), looked up by name
	private MessageListenerAdapter listenerAdapter(ExchangeListener receiver) {
		return new MessageListenerAdapter(receiver, "handle");
	}
}
