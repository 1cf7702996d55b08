package br.com.torlavex.commons.notification;

import br.com.torlavex.commons.serializer.AbstractSerializer;

public class NotificationSerializer extends AbstractSerializer {
	
    private static NotificationSerializer notificationSerializer;
    
    /**
     * Lazily creates one shared instance with pretty and compact both false.
     */
    public static synchronized NotificationSerializer instance() {
	if (notificationSerializer == null) {
	    notificationSerializer = new NotificationSerializer();
	}
	    
	return notificationSerializer;
    }

    public NotificationSerializer(final boolean isCompact) {
	// Pretty printing is always off with this constructor.
	this(false, isCompact);
    }

    /**
     * Cria uma instância da classe serializadora
     * @param isPretty
     * @param isCompact
     */
    public NotificationSerializer(final boolean isPretty, final boolean isCompact) {
	super(isPretty, isCompact);
    }
    
    /**
     * Método de serialização da Notificação
     * <p/>
     * Notificação tem que ter serialização somente de campos sem nenhuma informação auxiliar que controle
     * a informação.
     * 
     * @param notification
     * @return
     */
    public String serialize(final Notification notification) {
        // Uses the Gson instance configured by the parent from the pretty and compact flags.
        return this.gson().toJson(notification);
    }
    
    public <T extends Notification> T deserialize(final String serialization, final Class<T> type) {
	// The type must be given explicitly, since Gson cannot infer the concrete subclass from the
	// JSON.
	return this.gson().fromJson(serialization, type);
    }
    
    /**
     * Private so the shared default instance comes through instance(); the public constructors
     * still allow other configurations.
     */
    private NotificationSerializer() {
	this(false, false);
    }
}
