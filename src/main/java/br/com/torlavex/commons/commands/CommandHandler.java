package br.com.torlavex.commons.commands;

/**
 *  Interface para objetos que possam processar comandos a partir de seus métodos de 
 * execução. 
 * <p/>
 * Implementadores dessa interface devem garantir que os comandos sejam processados tendo como objetivo a alteração
 * do estado do sistema como resultado 
 *
 */
public interface CommandHandler {
	
    /**
     * Called once per command; the handler is expected to change system state as a result.
     */
    void execute(final Command aCommand);
    
}
