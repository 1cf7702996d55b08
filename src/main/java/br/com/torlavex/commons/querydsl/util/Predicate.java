/*
 * Adds optional filters to a QueryDSL JPA query, one overload per value type. Each call adds a
 * where clause only when the value is present and not a default, and successive where clauses are
 * combined with AND.
 */
package br.com.torlavex.commons.querydsl.util;

import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.jpa.impl.JPAQuery;

import java.util.Date;

import org.springframework.stereotype.Component;

@Component 
public class Predicate<T> {

	public void addPredicate(JPAQuery<T> query, String value, StringPath path) {
		// Substring match ignoring case; null or empty strings add no filter.
		if (value != null && !value.isEmpty()) {
			query.where(path.containsIgnoreCase(value));
		}
	}

	public void addPredicate(JPAQuery<T> query, Date value, DateTimePath<Date> path) {
		// Exact equality, so the stored value must match to the precision of the Date.
		if (value != null) {
			query.where(path.eq(value));
		}
	}

	public void addPredicate(JPAQuery<T> query, Float value, NumberPath<Float> path) {
		// Zero counts as absent, so these numeric overloads cannot filter for exactly 0.
		if (value != null && value != 0) {
			query.where(path.eq(value));
		}
	}

	public void addPredicate(JPAQuery<T> query, Integer value, NumberPath<Integer> path) {
		if (value != null && value != 0) {
			query.where(path.eq(value));
		}
	}

	public void addPredicate(JPAQuery<T> query, Double value, NumberPath<Double> path) {
		if (value != null && value != 0d) {
			query.where(path.eq(value));
		}
	}

	public void addPredicate(JPAQuery<T> query, Boolean value, BooleanPath path) {
		// Only true adds a filter; false is treated the same as null.
		if (value != null && value) {
			query.where(path.eq(value));
		}
	}

}
