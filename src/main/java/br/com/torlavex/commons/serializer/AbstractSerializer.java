package br.com.torlavex.commons.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Classe base dos serializadores JSON.
 * <p/>
 * Datas ({@code java.util.Date}) são escritas como milissegundos desde a época, de modo que voltam iguais
 * ao milissegundo, independente do locale ou da JDK da máquina.
 * 
 */
public abstract class AbstractSerializer {

	private final Gson gson;

	/**
	 * Cria o serializador.
	 * 
	 * @param isPretty liga a impressão formatada, em várias linhas
	 * @param isCompact omite os campos nulos; quando falso, os campos nulos também são escritos
	 */
	protected AbstractSerializer(final boolean isPretty, final boolean isCompact) {
		// A millisecond count keeps the exact instant: 1700000000123 is written as that number and
		// read back as the same Date.
		final GsonBuilder builder = new GsonBuilder().registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
			@Override
			public void write(final JsonWriter aWriter, final Date aDate) throws IOException {
				aWriter.value(aDate.getTime());
			}

			@Override
			public Date read(final JsonReader aReader) throws IOException {
				return new Date(aReader.nextLong());
			}
		}.nullSafe());
		if (isPretty) {
			builder.setPrettyPrinting();
		}
		// Without compact output, null fields are still written, e.g. "name":null.
		if (!isCompact) {
			builder.serializeNulls();
		}
		this.gson = builder.create();
	}

	protected Gson gson() {
		return this.gson;
	}

}
