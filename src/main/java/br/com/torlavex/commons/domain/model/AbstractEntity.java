package br.com.torlavex.commons.domain.model;

import br.com.torlavex.commons.AssertionConcern;

import java.net.URI;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PreUpdate;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Version;

@MappedSuperclass
public abstract class AbstractEntity extends AssertionConcern implements IdentifiableDomainObject  {

	/**
	 * Changing this value breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = 172167751421030264L;

	/** Controla a versão do objeto no sistema */
	@Version
	@Column(name = "version")
	private int version;
	
	/** Data de criação do registro */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "creation_date")
	private Date creationDate;
	
	/** Data de atualização do registro */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "last_updated_date")
	private Date lastUpdatedDate;
	
	/**
	 * Construtor padrão.
	 * <p/>
	 * Construtor padrão de toda a hierarquia de {@code Entity}, esse construtor define a data de criação
	 * do objeto à partir da instância {@code java.util.Date}
	 * 
	 * @see #initialize()
	 */
    public AbstractEntity() {
        super();
        // Every new instance, including ones the persistence provider builds, gets a creation date
        // here, before any field is loaded.
        initialize();
    }
    
	/**
	 * Controla e retorna a versão de cada objeto.
	 * <p/>
	 * 
	 * @return O valor inteiro que represeta a versão da {@code Entity}
	 */
	protected int version() {
    	// Managed by the persistence provider through the version annotation for optimistic
    	// locking; starts at zero for new objects.
    	return version;
    }
    
	/**
	 * Data de criação do objeto.
	 * <p/>
	 * 
	 * @return Data que em a entidade foi criada.
	 */
	protected Date creationDate() {
    	return creationDate;
	}
    
	/**
	 * Data da última atualização do objeto.
	 * <p/>
	 * 
	 * @return Data da última atualização da entidade
	 */
	protected Date lastUpdatedDate() {
    	return lastUpdatedDate;
	}
    
    /**
     * Método para atualizar a data de atualização do registro.
     * <p/>
     * Notação utilizada pela JPA (Java Persiste API) para controlar a chamada do método
     * quando executar o MERGE ou UPDATE do registro no banco de dados
     */
    @PreUpdate
    public void setLastUpdatedDate() {
    	// Runs only on updates, so a never-updated record keeps a null last-updated date.
    	this.lastUpdatedDate= now();
    }
    
    /** 
     * Método para uri do objeto
     * <p/>
     * Todo objetos entidade terá um identificador único 
     * 
     * @return Identificador de Resourse.	
     * 
    */
    @Override
    public URI uri() throws UnsupportedOperationException {
    	// Always throws; subclasses must override this to supply an identity.
    	throw new UnsupportedOperationException("Invalid operation for get URI.");
    }
    
    /** Retorna a  String identificadora de objetos do tipo {@code Entity} 
     * <p/>
     * @return O campo {@code toString}
     */
    @Override
    public String toString() {
        // Null dates print as "null" here rather than failing.
        return " Version: " + this.version() + ", Creation Date " + this.creationDate()
        	+ ", Last UpdatedDate " + this.lastUpdatedDate();
    }
    
	/**
	 * Inicializa o objeto
	 * <p/>
	 * Método responsável por preencher a data de criação do objeto.
	 */
	private void initialize() {
		this.creationDate = now();
    }
    
	/**
	 * Retorna a data e hora atual
	 * <p/>
	 * Método utilizado para garantir a data e hora com timaZone de São Paulo - Brasil
	 * 
	 * @return a instãncia da classe {@code java.util.Date}
	 */
    private final static Date now() {
		// The zone does not affect the result: Date holds an absolute instant, so this equals the
		// current system time.
		final ZoneId saoPauloTimeZone = ZoneId.of("America/Sao_Paulo");
		return Date.from(ZonedDateTime.now(saoPauloTimeZone).toInstant());
	}

}
