package br.com.torlavex.commons.domain.model;

/**
 * Classe abstrata padrão definindo uma entidade raíz de um
 * agregado de objetos.
 * 
 */
public abstract class AggregateRoot extends AbstractEntity
{
	/**
	 * Changing this value breaks deserialization of previously serialized instances.
	 */
	private static final long serialVersionUID = -7900583159084326047L;

    public AggregateRoot()
    {
        super();
    }
}
