package br.com.torlavex.commons.notification;

/**
 * Interface utilizada pelo o publicador de notifição 
 * da mensagem para os demais serviços da plataforma.
 *
 */
public interface NotificationPublisher {
	
    /**
     * Sends the notification to the platform's other services.
     */
    void publish(Notification aNotification);
    
}
