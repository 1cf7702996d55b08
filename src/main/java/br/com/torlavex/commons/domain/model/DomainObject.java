package br.com.torlavex.commons.domain.model;

import java.io.Serializable;

/**
 * Interface para marcar classes de objetos de domínio.
 * <p/>
 * Implementações de objetos que implementam essa interface são usadas para representar um conjunto de informações
 * que podem ser indentificadas.
 * 
 * Implementações que representa objetos de domínio devem ser serializadas para armazernamento contínuo e devem
 * ser nomeados como como um substantivo próprio de uma linguagem universal (UBIQUITOS LANGUAGE);
 *
 */
public interface DomainObject extends Serializable {
	
}
