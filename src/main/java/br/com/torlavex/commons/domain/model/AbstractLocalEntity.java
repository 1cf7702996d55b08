/*
 * Adds no members of its own; subclasses get version, timestamps and creation-date setup from
 * AbstractEntity.
 */
package br.com.torlavex.commons.domain.model;

public abstract class AbstractLocalEntity extends AbstractEntity {
	private static final long serialVersionUID = 8732434227720958978L;

}
