package br.com.torlavex.commons;

import br.com.torlavex.commons.domain.model.CommonRegistry;
import br.com.torlavex.commons.port.adapter.messaging.MessagingRegistry;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;

/**
 * Entry point: starts the Spring context and hands it to the registries that look up its beans.
 */
@SpringBootApplication
public class Main {
    public static void main(String[] args) {
        final ApplicationContext applicationContext = SpringApplication.run(Main.class, args);
        CommonRegistry.getInstance(applicationContext);
        MessagingRegistry.getInstance(applicationContext);
   }
}
