/*
 * Keeps one process-wide Spring ApplicationContext in a static field and serves the
 * "domainEventPublisher" bean from it. getInstance must run before domainEventPublisher, as Main
 * does at startup. Only the first context ever given is kept.
 */
package br.com.torlavex.commons.domain.model;

import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * Classe de registro utilizada para obter acesso ao domain event publisher a partir do application context.
 * 
 */
public class CommonRegistry implements ApplicationContextAware {

    private static CommonRegistry uniqueInstance;
    
    private static ApplicationContext applicationContext;
    
    public static DomainEventPublisher domainEventPublisher() {
        // With no stored context this dereferences null and fails. The bean must exist under
        // exactly this name and be a DomainEventPublisher, or the cast fails.
        return (DomainEventPublisher)applicationContext.getBean("domainEventPublisher");
    }
    
    public static final synchronized CommonRegistry getInstance(
            final ApplicationContext anApplicationContext) {
        if (uniqueInstance == null) {
            uniqueInstance = new CommonRegistry(anApplicationContext);
        }
        
        return uniqueInstance;
    }

	public synchronized void setApplicationContext(final ApplicationContext anApplicationContext) throws BeansException {
        // A later call, including one through getInstance with another context, leaves the first
        // stored context in place.
        if (applicationContext == null) {
            applicationContext = anApplicationContext;
        }
    }
    
    private CommonRegistry(final ApplicationContext anApplicationContext) {
        super();

        this.setApplicationContext(anApplicationContext);
    }
}
