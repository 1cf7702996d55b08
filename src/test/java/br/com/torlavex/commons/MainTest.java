/*
 * Boots the application once, then checks in-process domain event delivery and notification
 * delivery through the RabbitMQ broker. On the broker path SampleListener, which Spring registers,
 * pushes each raw message onto the static received queue. The test thread waits on that queue, so
 * messages are asserted in the order they were published.
 */
package br.com.torlavex.commons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.torlavex.commons.domain.model.CommonRegistry;
import br.com.torlavex.commons.domain.model.DomainEvent;
import br.com.torlavex.commons.domain.model.DomainEventPublisher;
import br.com.torlavex.commons.domain.model.DomainEventSubscriber;
import br.com.torlavex.commons.notification.NotificationSerializer;
import br.com.torlavex.commons.port.adapter.messaging.MessagingRegistry;
import br.com.torlavex.commons.port.adapter.messaging.rabbitmq.ExchangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.amqp.core.Binding;
import org.springframework.amqp.core.BindingBuilder;
import org.springframework.amqp.core.Queue;
import org.springframework.amqp.core.TopicExchange;
import org.springframework.amqp.rabbit.connection.ConnectionFactory;
import org.springframework.amqp.rabbit.listener.SimpleMessageListenerContainer;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * Starts Main once; its component scan also finds the listener below, which talks to the real broker.
 */
class MainTest {

	/**
	 * Shared by SampleEvent.exchangeConfig and SampleListener.exchange, so published events land
	 * on the exchange that the listener's queue is bound to.
	 */
	static final String EXCHANGE = "commons.sample.exchange";

	/**
	 * Static because Spring, not the test, creates SampleListener; the blocking queue hands each
	 * message over to the waiting test thread.
	 */
	private static final BlockingQueue<String> received = new LinkedBlockingQueue<>();

	@BeforeAll
	static void start() {
		Main.main(new String[0]);
	}

	@Test
	void domainEventReachesOnlySubscribersOfItsType() {
		// Both subscribers write to this one list, so matching it against the single event proves
		// that the OtherEvent subscriber was skipped.
		final List<Object> handled = new ArrayList<>();
		final DomainEventPublisher publisher = CommonRegistry.domainEventPublisher();
		publisher.subscribe(new Subscriber<>(SampleEvent.class, handled));
		publisher.subscribe(new Subscriber<>(OtherEvent.class, handled));
		final SampleEvent event = new SampleEvent("order", 3);

		// publish calls isInstance on each subscriber's type: SampleEvent.class matches and
		// OtherEvent.class does not.
		publisher.publish(event);

		assertEquals(List.of(event), handled);
	}

	@Test
	void publishedNotificationsReachTheListenerInOrder() throws InterruptedException {
		final List<SampleEvent> events = List.of(new SampleEvent("first", 1), new SampleEvent("second", 2));
		for (final SampleEvent event : events) {
			MessagingRegistry.rabbitMQNotificationPublisher().publish(new SampleNotification(event));
		}

		for (final SampleEvent event : events) {
			// poll returns null after ten seconds without a message, which fails the comparison
			// instead of hanging the test.
			final String message = received.poll(10, TimeUnit.SECONDS);
			assertEquals(NotificationSerializer.instance().serialize(new SampleNotification(event)), message);
			// SampleNotification fixes the event type, so this returns a SampleEvent equal to the
			// one sent.
			assertEquals(event, NotificationSerializer.instance().deserialize(message, SampleNotification.class).event());
		}
		// Only checks what has arrived so far: nothing beyond the two messages.
		assertTrue(received.isEmpty());
	}

	interface OtherEvent extends DomainEvent {
	}

	static class Subscriber<T> implements DomainEventSubscriber<T> {

		private final Class<T> type;
		private final List<Object> handled;

		Subscriber(final Class<T> aType, final List<Object> aHandled) {
			this.type = aType;
			this.handled = aHandled;
		}

		@Override
		public void handleEvent(final T aDomainEvent) {
			this.handled.add(aDomainEvent);
		}

		@Override
		public Class<T> subscribedToEventType() {
			return this.type;
		}

	}

	@Configuration
	static class SampleListener extends ExchangeListener {

		private static final String NAME = "commonsSample";

		@Override
		@Bean(NAME + QUEUE_SUFIX)
		public Queue queue() {
			// Arguments are Queue(name, durable, exclusive, autoDelete), so the queue is
			// non-durable, not exclusive and deleted once unused.
			return new Queue("commons.sample.queue", false, false, true);
		}

		@Override
		@Bean(NAME + EXCHANGE_SUFIX)
		public TopicExchange exchange() {
			return new TopicExchange(EXCHANGE, false, true);
		}

		@Override
		@Bean(NAME + BINDING_SUFIX)
		public Binding binding() {
			// In a @Configuration class these calls return the registered queue and exchange
			// beans.
			return BindingBuilder.bind(queue()).to(exchange()).with(routingKey());
		}

		@Override
		@Bean(NAME + SETUP_SUFIX)
		public SimpleMessageListenerContainer setup(final ConnectionFactory aConnectionFactory) {
			return container(aConnectionFactory);
		}

		@Override
		public String routingKey() {
			// In a topic pattern * matches exactly one word, so SampleEvent's key
			// commons.sample.created is routed here.
			return "commons.sample.*";
		}

		@Override
		public void handle(final String aMessage) {
			received.add(aMessage);
		}

	}

}
