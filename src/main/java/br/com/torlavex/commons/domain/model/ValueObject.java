package br.com.torlavex.commons.domain.model;

/**
 * Interface para marcar classes como Objetos de Valores.
 * <p/>
 * Implementações de objetos que implementam essa interface representam um conjunto da informação e 
 * não possuem uma identidade única (distinta) assim considerada como sendo igulais quando cada um dos
 * atributos são iguais.
 * 
 */
public interface ValueObject extends DomainObject {
	
}
