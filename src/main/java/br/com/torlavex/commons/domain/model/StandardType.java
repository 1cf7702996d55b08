package br.com.torlavex.commons.domain.model;

/**
 * Interface para objetos de domínio que representam certas identidades como entidades e que tem 
 * uma descrição utilizada para sua identificação.
 * <p/>
 * Implementação de objetos que implementam essa interface deverão ter uma descrição para sua identificação;
 * ele é utilizado para identificar a categoria a qual uma entidade possui.
 * 
 */
public interface StandardType extends IdentifiableDomainObject {
	
}
