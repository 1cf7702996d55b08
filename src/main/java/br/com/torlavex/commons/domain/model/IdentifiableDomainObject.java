package br.com.torlavex.commons.domain.model;

import java.net.URI;

/**
 * Interface que define um objeto do domínio que possui uma identidade.
 * <p/>
 * Implmentação de objetos que implementação a esta interface deve possuir uma identidade para que seja diferenicado.
 * A verificação de igualdades se dá em como 'mesmo' objeto.
 * 
 * <p/>
 * @see ValueObject
 *
 */
public interface IdentifiableDomainObject extends DomainObject {
	
	/** 
	 * Método para uri do objeto
	 * <p/>
	 * Todo objetos entidade terá um identificador único.
	 * 
	 * @return Identificador de Resourse.	
	 * 
	*/
	URI uri();
}
