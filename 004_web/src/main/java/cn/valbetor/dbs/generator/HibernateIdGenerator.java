/*
 * Supplies Hibernate identifiers per table. configure() reads the table name, the primary-key
 * column and whether the id type is Long. The first generate() seeds an AtomicLong from the
 * table's largest key, read on the session's connection, and every later call increments that
 * counter in memory. Seeding is synchronized, so the max query runs only once per instance.
 */
package cn.valbetor.dbs.generator;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicLong;

import org.hibernate.HibernateException;
import org.hibernate.MappingException;
import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.id.Configurable;
import org.hibernate.id.IdentifierGenerator;
import org.hibernate.id.PersistentIdentifierGenerator;
import org.hibernate.service.ServiceRegistry;
import org.hibernate.type.Type;

/**
 * 按表生成主键：参数 tableName 指定的表第一次取号时读取其主键最大值，此后在内存中递增。
 * Hibernate keeps one instance per entity, so each table has one counter per session factory.
 * The id is an Integer or a Long, as the entity's id property is.
 */
public class HibernateIdGenerator implements IdentifierGenerator, Configurable {

	private String tableName;

	private String idColumn;

	private boolean longId;

	private AtomicLong counter;

	@Override
	public void configure(Type type, Properties params, ServiceRegistry serviceRegistry) throws MappingException {
		// tableName is a custom generator parameter, while the column comes from Hibernate's
		// standard PK parameter.
		tableName = params.getProperty("tableName");
		idColumn = params.getProperty(PersistentIdentifierGenerator.PK);
		longId = Long.class.equals(type.getReturnedClass());
	}

	@Override
	public Serializable generate(SharedSessionContractImplementor session, Object object) throws HibernateException {
		// If the table's largest key is 41, the counter starts at 41 and the first id returned is
		// 42.
		long next = counter(session).incrementAndGet();
		if (longId) {
			return next;
		}
		// The long is narrowed to int, so a value above Integer.MAX_VALUE would wrap to a negative
		// number.
		return (int) next;
	}

	private synchronized AtomicLong counter(SharedSessionContractImplementor session) {
		if (counter == null) {
			counter = new AtomicLong(maxId(session.connection()));
		}
		return counter;
	}

	private long maxId(Connection connection) {
		String sql = "select max(" + idColumn + ") from " + tableName;
		try (PreparedStatement ps = connection.prepareStatement(sql); ResultSet rs = ps.executeQuery()) {
			// On an empty table, max() returns one row holding SQL NULL, which getLong reads as 0,
			// so the first id is 1.
			return rs.next() ? rs.getLong(1) : 0L;
		} catch (SQLException e) {
			throw new HibernateException("读取表" + tableName + "的最大主键失败", e);
		}
	}
}
