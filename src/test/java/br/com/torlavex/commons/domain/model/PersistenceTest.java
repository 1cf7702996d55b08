/*
 * Runs entity, URI and query-helper checks against a schema that is rebuilt for every test. Tests
 * write data through inTransaction, which commits. They read it back with find or ids, each of
 * which opens its own EntityManager, so the results come from the database. ids builds one
 * JPAQuery by handing each filter value to Predicate and the Pageable to PageRestrictor. It then
 * orders by id, so the contents of each page are deterministic.
 */
package br.com.torlavex.commons.domain.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import br.com.torlavex.commons.domain.model.util.UriGenerator;
import br.com.torlavex.commons.domain.model.util.UriPersistenceConverter;
import br.com.torlavex.commons.querydsl.util.PageRestrictor;
import br.com.torlavex.commons.querydsl.util.Predicate;

import com.querydsl.core.types.dsl.PathBuilder;
import com.querydsl.jpa.impl.JPAQuery;

import java.net.URI;
import java.util.Date;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.hibernate.boot.MetadataSources;
import org.hibernate.boot.registry.StandardServiceRegistryBuilder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;

/**
 * Entities, URIs and query helpers under Hibernate on an in-memory H2, one fresh schema per test.
 */
class PersistenceTest {

	/**
	 * Properties are resolved by name through this builder, so the names used in ids must match
	 * SampleEntity's fields.
	 */
	private static final PathBuilder<SampleEntity> sample = new PathBuilder<>(SampleEntity.class, "sample");

	private EntityManagerFactory entityManagerFactory;

	@BeforeEach
	void createSchema() {
		// create-drop builds the tables when the factory opens and drops them when it closes.
		// DB_CLOSE_DELAY=-1 keeps the named in-memory database alive between connections, so the
		// tables persist from one EntityManager to the next.
		this.entityManagerFactory = new MetadataSources(new StandardServiceRegistryBuilder()
				.applySetting("hibernate.connection.url", "jdbc:h2:mem:commons;DB_CLOSE_DELAY=-1")
				.applySetting("hibernate.hbm2ddl.auto", "create-drop").build())
				.addAnnotatedClass(SampleEntity.class).buildMetadata().buildSessionFactory();
	}

	@AfterEach
	void dropSchema() {
		this.entityManagerFactory.close();
	}

	@Test
	void versionAndDatesFollowPersistAndUpdate() {
		final SampleEntity entity = new SampleEntity(1L, "first", 1, true, new Date(), UriGenerator.getUri("sample", "1"));
		assertNotNull(entity.creationDate());

		inTransaction(anEntityManager -> anEntityManager.persist(entity));
		final SampleEntity persisted = find(1L);
		// Expected versions are 0 after persist, then one more per committed update (0, 1, 2).
		// lastUpdatedDate stays null until the first update.
		assertEquals(0, persisted.version());
		assertEquals(entity.creationDate(), persisted.creationDate());
		assertNull(persisted.lastUpdatedDate());

		// rename runs on a managed instance, so the commit flushes the change without an explicit
		// merge.
		inTransaction(anEntityManager -> anEntityManager.find(SampleEntity.class, 1L).rename("second"));
		final SampleEntity updated = find(1L);
		assertEquals(1, updated.version());
		assertNotNull(updated.lastUpdatedDate());

		inTransaction(anEntityManager -> anEntityManager.find(SampleEntity.class, 1L).rename("third"));
		assertEquals(2, find(1L).version());
	}

	@Test
	void generatedUriIsStoredAndReadBackAndInvalidArgumentsAreRefused() {
		final URI uri = UriGenerator.getUri("sample", "1");
		// The expected shape is itsme:sample: followed by 32 lowercase hex digits.
		assertTrue(uri.toString().matches("itsme:sample:[0-9a-f]{32}"), uri.toString());
		inTransaction(anEntityManager -> anEntityManager.persist(new SampleEntity(1L, "first", 1, true, new Date(), uri)));
		assertEquals(uri, find(1L).reference());
		// The converter is expected to trim whitespace around a stored value before parsing it.
		assertEquals(uri, new UriPersistenceConverter().convertToEntityAttribute("  " + uri + " "));

		// A null or blank collection gives one message, a null or empty identifier gives another,
		// and the two messages must differ.
		final String collectionMessage = assertThrows(IllegalStateException.class, () -> UriGenerator.getUri(null, "1")).getMessage();
		assertEquals(collectionMessage, assertThrows(IllegalStateException.class, () -> UriGenerator.getUri(" ", "1")).getMessage());
		final String identifierMessage = assertThrows(IllegalStateException.class, () -> UriGenerator.getUri("sample", null)).getMessage();
		assertEquals(identifierMessage, assertThrows(IllegalStateException.class, () -> UriGenerator.getUri("sample", "")).getMessage());
		assertNotEquals(collectionMessage, identifierMessage);
	}

	@Test
	void entityWithoutUriRefusesIt() {
		// SampleEntity does not override uri(), so the inherited method is expected to throw.
		assertThrows(UnsupportedOperationException.class, () -> new SampleEntity().uri());
	}

	@Test
	void predicatesFilterOnlyOnMeaningfulValuesAndPagesRestrictTheRows() {
		final Date day = new Date(1_700_000_000_123L);
		final URI uri = UriGenerator.getUri("sample", "rows");
		inTransaction(anEntityManager -> {
			anEntityManager.persist(new SampleEntity(1L, "Alpha", 1, true, day, uri));
			anEntityManager.persist(new SampleEntity(2L, "alphabet", 2, true, day, uri));
			anEntityManager.persist(new SampleEntity(3L, "Beta", 1, true, day, uri));
			anEntityManager.persist(new SampleEntity(4L, "ALPHA-4", 1, false, day, uri));
			anEntityManager.persist(new SampleEntity(5L, "alpha five", 1, true, new Date(0L), uri));
			anEntityManager.persist(new SampleEntity(6L, "the alpha", 1, true, day, uri));
			anEntityManager.persist(new SampleEntity(7L, "alpha seven", 1, true, day, uri));
		});

		// Trace: row 2 fails on quantity, row 3 on name, row 4 on active and row 5 on the date.
		// Row 6 (the alpha) shows the name matches anywhere in the text, which leaves rows 1, 6
		// and 7.
		assertEquals(List.of(1L, 6L, 7L), ids("lph", 1, true, day, PageRequest.of(0, 10)));
		// Page 1 of size 2 skips the first two matches and takes the third, which is row 7.
		assertEquals(List.of(7L), ids("lph", 1, true, day, PageRequest.of(1, 2)));
		// Mocked because PageRequest refuses a negative page. The expected result, the first two
		// matches, shows the page is treated as page 0.
		final Pageable negativePage = mock(Pageable.class);
		when(negativePage.getPageNumber()).thenReturn(-1);
		when(negativePage.getPageSize()).thenReturn(2);
		assertEquals(List.of(1L, 6L), ids("lph", 1, true, day, negativePage));

		assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L, 7L), ids(null, null, null, null, PageRequest.of(0, 10)));
		// Empty text, zero and false are expected to add no filter; if false were applied, only
		// row 4 would remain.
		assertEquals(List.of(1L, 2L, 3L, 4L, 5L, 6L, 7L), ids("", 0, false, null, PageRequest.of(0, 10)));
	}

	/**
	 * Runs the query with a short-lived EntityManager and copies the ids out before closing it.
	 */
	private List<Long> ids(final String aName, final Integer aQuantity, final Boolean isActive, final Date aDay,
			final Pageable aPageable) {
		final EntityManager entityManager = this.entityManagerFactory.createEntityManager();
		final JPAQuery<SampleEntity> query = new JPAQuery<>(entityManager).select(sample).from(sample);
		final Predicate<SampleEntity> predicate = new Predicate<>();
		predicate.addPredicate(query, aName, sample.getString("name"));
		predicate.addPredicate(query, aQuantity, sample.getNumber("quantity", Integer.class));
		predicate.addPredicate(query, isActive, sample.getBoolean("active"));
		predicate.addPredicate(query, aDay, sample.getDateTime("dueDate", Date.class));
		new PageRestrictor<SampleEntity>().addPagingRestrictions(query, aPageable);
		final List<Long> ids = query.orderBy(sample.getNumber("id", Long.class).asc()).fetch().stream()
				.map(SampleEntity::id).collect(Collectors.toList());
		entityManager.close();
		return ids;
	}

	/**
	 * A fresh EntityManager per read returns the row as stored, not an instance cached by the
	 * transaction that wrote it.
	 */
	private SampleEntity find(final Long anId) {
		final EntityManager entityManager = this.entityManagerFactory.createEntityManager();
		final SampleEntity entity = entityManager.find(SampleEntity.class, anId);
		entityManager.close();
		return entity;
	}

	/**
	 * The commit flushes whatever aWork did, so later reads through other EntityManagers can see
	 * it.
	 */
	private void inTransaction(final Consumer<EntityManager> aWork) {
		final EntityManager entityManager = this.entityManagerFactory.createEntityManager();
		entityManager.getTransaction().begin();
		aWork.accept(entityManager);
		entityManager.getTransaction().commit();
		entityManager.close();
	}

}
