/*
 * Holds one Spring ApplicationContext in a static field so code outside Spring can fetch the
 * RabbitMQ notification publisher bean by name. The context is stored either when Spring calls
 * setApplicationContext or through getInstance, and the first non-null context stored is kept for
 * all callers.
 */
package br.com.torlavex.commons.port.adapter.messaging;

import br.com.torlavex.commons.port.adapter.notification.RabbitMQNotificationPublisher;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class MessagingRegistry implements ApplicationContextAware {

	private static MessagingRegistry uniqueInstance;
	private static ApplicationContext applicationContext;

	public static RabbitMQNotificationPublisher rabbitMQNotificationPublisher() {
		// Fails with a NullPointerException if no context has been stored yet, and the bean must
		// be registered under exactly this name.
		return (RabbitMQNotificationPublisher) applicationContext.getBean("rabbitMQNotificationPublisher");
	}

	public static final synchronized MessagingRegistry getInstance(ApplicationContext anApplicationContext) {

		// The argument is used only when the instance is first created; later calls return the
		// existing instance and ignore it.
		if (MessagingRegistry.uniqueInstance == null) {
			MessagingRegistry.uniqueInstance = new MessagingRegistry(anApplicationContext);
		}

		return MessagingRegistry.uniqueInstance;
	}

	@Override
	public synchronized void setApplicationContext(ApplicationContext anApplicationContext) throws BeansException {
		// Later calls, whether from Spring or getInstance, never replace a stored context.
		if (MessagingRegistry.applicationContext == null) {
			MessagingRegistry.applicationContext = anApplicationContext;
		}
	}

	private MessagingRegistry(ApplicationContext anApplicationContext) {
		this.setApplicationContext(anApplicationContext);
	}

}
