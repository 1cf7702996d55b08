/*
 * Applies a Spring Pageable to a QueryDSL JPA query as limit and offset, changing and returning
 * the same query object.
 */
package br.com.torlavex.commons.querydsl.util;

import com.querydsl.jpa.impl.JPAQuery;

import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Component;

@Component
public class PageRestrictor<T> {

	public JPAQuery<T> addPagingRestrictions(JPAQuery<T> query, Pageable pageable) {

		// Negative page numbers are clamped to 0; for example page 2 with size 20 gives limit 20
		// and offset 40.
		int page = Math.max(0, pageable.getPageNumber());
		int size = pageable.getPageSize();
		int firstIndexItemPage = (page * size);

		query.limit(size);
		query.offset(firstIndexItemPage);
		return query;
	}

}
