/*
 * Publishes a notification to RabbitMQ by serializing it to a string and sending it to the
 * exchange and routing key carried by the notification's event.
 */
package br.com.torlavex.commons.port.adapter.notification;

import br.com.torlavex.commons.notification.Notification;
import br.com.torlavex.commons.notification.NotificationPublisher;
import br.com.torlavex.commons.notification.NotificationSerializer;
import br.com.torlavex.commons.port.adapter.messaging.rabbitmq.ExchangeConfig;

import org.springframework.amqp.rabbit.core.RabbitTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RabbitMQNotificationPublisher implements NotificationPublisher {

	/**
	 * Injected by Spring, so publish works only on an instance the container created.
	 */
	@Autowired
	private RabbitTemplate rabbitTemplate;

	@Override
	public void publish(final Notification notification) {
		final String message = NotificationSerializer.instance().serialize(notification);
		// The destination comes from each event, so different event types can go to different
		// exchanges.
		final ExchangeConfig config = notification.event().exchangeConfig();
		send(config, message);
	}

	private void send(ExchangeConfig config, final String message) {
		// The template's message converter turns the string into the message body.
		rabbitTemplate.convertAndSend(config.exchange(), config.routingKey(), message);
	}

}
