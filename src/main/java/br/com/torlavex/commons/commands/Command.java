package br.com.torlavex.commons.commands;

/**
 * Interface para objetivos que representam 'comandos'. 
 * <p/>
 * Implementação de objetos que implementam essa interface deve representar uma inteção de alterar 
 * o estado do sistema independente dos argumentos.
 *
 */
public interface Command {
}
