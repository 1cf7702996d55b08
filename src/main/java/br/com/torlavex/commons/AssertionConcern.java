package br.com.torlavex.commons;

/**
 * Classe base com as asserções de argumentos utilizadas pelos objetos que a estendem.
 * <p/>
 * Uma asserção que falha lança {@code IllegalArgumentException} com a mensagem informada.
 * 
 */
public class AssertionConcern {

	/**
	 * Construtor padrão, sem argumentos, exigido pelas entidades serializáveis e mapeadas pela JPA.
	 */
	protected AssertionConcern() {
		super();
	}

	/**
	 * Verifica se o texto informado não é nulo nem vazio.
	 * 
	 * @param aString texto verificado
	 * @param aMessage mensagem da exceção lançada quando o texto é nulo ou vazio
	 */
	protected void assertArgumentNotEmpty(final String aString, final String aMessage) {
		// An empty string fails here too, but a blank one such as " " passes, because only
		// isEmpty() is checked.
		if (aString == null || aString.isEmpty()) {
			throw new IllegalArgumentException(aMessage);
		}
	}

}
