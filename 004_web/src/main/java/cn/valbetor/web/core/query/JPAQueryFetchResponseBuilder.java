/*
 * Turns a Querydsl JPAQuery and a paging and sorting FetchRequest into a FetchResponse whose rows
 * are maps keyed by field name. Callers first register name-to-expression mappings, optionally by
 * reflecting over a generated entity path, which also records the @Id field. build then orders,
 * counts, pages, selects and copies tuples, changing the query object in place.
 */
package cn.valbetor.web.core.query;

import cn.valbetor.web.common.shared.rpc.FetchRequest;
import cn.valbetor.web.common.shared.rpc.FetchResponse;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Id;

/**
 * 基于JPAQuery构造FetchResponse
 *
 */
public class JPAQueryFetchResponseBuilder implements IFetchResponseBuilder {
	
	private JPAQuery query;
	
	private FetchRequest request;

	/**
	 * Keys are response field names, also used to look up the sort column, the primary key and the
	 * selected columns.
	 */
	private HashMap<String,Expression<?>> mapping = new HashMap<String, Expression<?>>();
	
	/**
	 * Set only by the EntityPathBase overload; build uses it as a secondary sort for rows with
	 * equal sort values.
	 */
	private String pkName = null;
	
	public JPAQueryFetchResponseBuilder(FetchRequest request,JPAQuery query) {
		this.query = query;
		this.request = request;
	}
	
	/**
	 * 设置表达式与字段名的映射关系
	 * @param field
	 * @param expr
	 * @return
	 */
	public JPAQueryFetchResponseBuilder addFieldMapping(String field,Expression<?> expr) {
		this.mapping.put(field, expr);
		return this;
	}
	
	/**
	 * 设置表达式与字段名的映射关系
	 * @param map
	 * @return
	 */
	public JPAQueryFetchResponseBuilder addFieldMapping(Map<String,Expression<?>> map) {
		this.mapping.putAll(map);
		return this;
	}
	
	
	/**
	 * 设置表达式与字段名的映射关系，并记录实体的主键字段名
	 * @param queryPath
	 * @return
	 */
	public JPAQueryFetchResponseBuilder addFieldMapping(EntityPathBase<?> queryPath) {
		
		// A generated path's public final instance fields are its property expressions; a read
		// failure is rethrown as IllegalArgumentException.
		for(Field field : queryPath.getClass().getDeclaredFields()){
			int mod = field.getModifiers();
			if(Modifier.isPublic(mod) && !Modifier.isStatic(mod) && Modifier.isFinal(mod)){
				try {
					this.addFieldMapping(field.getName(), (Expression<?>) field.get(queryPath));
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		
		Class<?> cls = queryPath.getType(); 
		// Only the entity's own private fields are checked, and the first with @Id wins.
		for(Field field : cls.getDeclaredFields()){
			int mod = field.getModifiers();
			if(Modifier.isPrivate(mod)){
				Id id = field.getAnnotation(Id.class);
				if(id != null){
					this.pkName = field.getName();
					break;
				}
			}
		}
		
		return this;
	}

	@Override
	public FetchResponse build() {
		
		long timeBefore = System.currentTimeMillis();
		// "desc" sorts descending, and any other order value, null included, sorts ascending; the
		// primary key follows in the same direction.
		if(request.getSortname() != null){
			ComparableExpressionBase<Comparable> expr = (ComparableExpressionBase<Comparable>) mapping.get(request.getSortname());
			ComparableExpressionBase<Comparable> pkExpr = null;
			if(pkName != null){
				pkExpr = (ComparableExpressionBase<Comparable>) mapping.get(pkName);
			}
			if("desc".equals(request.getSortorder())){
				query.orderBy(expr.desc());
				if(pkExpr != null){
					query.orderBy(pkExpr.desc());
				}
			}else{
				query.orderBy(expr.asc());
				if(pkExpr != null){
					query.orderBy(pkExpr.asc());
				}
			}
						
		}
		
		FetchResponse response = new FetchResponse();
		// Counted before offset and limit are set, so total is the full match count.
		int count = (int) query.fetchCount();
		response.setTotal(count);
		
		int start = 0;
		if(request.getPage() != null && request.getPageSize() != null){
			// Pages are 1-based: page 3 with pageSize 20 gives offset 40, limit 20.
			start = (request.getPage()-1)*request.getPageSize();
			query.offset(start);
			query.limit(request.getPageSize());
		}
			
		List<String> fields = request.getFields();
		// A null or empty field list selects every mapped expression, in HashMap key order.
		if(fields == null || fields.size() == 0){
			fields = new ArrayList<String>();
			fields.addAll(mapping.keySet());
		}

		Expression[] columns = new Expression[fields.size()];
		for(int i=0;i<fields.size();i++){
			columns[i] = mapping.get(fields.get(i));
		}
		query.select(columns);
		
		List<Tuple> list = query.fetch();
		ArrayList<java.io.Serializable> data = new ArrayList<java.io.Serializable>();
		for(Tuple t : list){
			HashMap<String, java.io.Serializable> row = new HashMap<String, java.io.Serializable>();
			for(String name : mapping.keySet()){
				Expression<?> field = mapping.get(name);
				String key = field.toString();
				int index = key.lastIndexOf(".");
				if(index>-1){
					key = key.substring(index+1);
				}
				row.put(name, (java.io.Serializable) t.get(field));
			}
			data.add(row);
		}
		response.setRows(data);
		// Elapsed time covers sorting, count and fetch.
		long timeAfter = System.currentTimeMillis();
		response.setMilliseconds(timeAfter-timeBefore);
		
		return response;
	}
}
