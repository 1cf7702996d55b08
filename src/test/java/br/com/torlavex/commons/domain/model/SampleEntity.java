/*
 * JPA entity that PersistenceTest uses to exercise the inherited version and dates, the URI
 * converter and the query helpers. Ids are assigned by the caller, so each test chooses its own.
 * The protected no-argument constructor is for JPA. The package-private accessors and rename serve
 * the tests in the same package.
 */
package br.com.torlavex.commons.domain.model;

import br.com.torlavex.commons.domain.model.util.UriPersistenceConverter;

import java.net.URI;
import java.util.Date;

import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Entidade dos testes de persistência; não fornece {@code uri()}.
 */
@Entity
public class SampleEntity extends AggregateRoot {

	private static final long serialVersionUID = 1L;

	@Id
	private Long id;
	private String name;
	private Integer quantity;
	private Boolean active;
	/**
	 * TIMESTAMP keeps the time of day along with the date, and the date filter compares both.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	private Date dueDate;
	@Convert(converter = UriPersistenceConverter.class)
	private URI reference;

	protected SampleEntity() {
		super();
	}

	public SampleEntity(final Long anId, final String aName, final Integer aQuantity, final Boolean isActive,
			final Date aDueDate, final URI aReference) {
		this();
		this.id = anId;
		this.name = aName;
		this.quantity = aQuantity;
		this.active = isActive;
		this.dueDate = aDueDate;
		this.reference = aReference;
	}

	Long id() {
		return this.id;
	}

	URI reference() {
		return this.reference;
	}

	void rename(final String aName) {
		this.name = aName;
	}

}
