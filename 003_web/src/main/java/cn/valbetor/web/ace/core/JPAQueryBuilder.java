/*
 * Turns a grid request (filter rules, sort column, page number and size) into clauses on a
 * Querydsl JPA query, runs it, and returns one page of rows as maps. Callers first register
 * mappings from grid field names to Querydsl expressions, either one at a time, from a map, or by
 * reflecting over a generated query path, which also records the entity's @Id field. Then build
 * adds a where clause, an order, paging and a select to the wrapped query, and runs a count and a
 * fetch. The same mapping table drives filtering, sorting, selected columns and the keys of each
 * returned row.
 */
package cn.valbetor.web.ace.core;

import cn.valbetor.web.ace.core.common.FilterRule;
import cn.valbetor.web.ace.core.expr.DateExpressionBuilder;
import cn.valbetor.web.ace.core.expr.DateTimeExpressionBuilder;
import cn.valbetor.web.ace.core.expr.EnumExpressionBuilder;
import cn.valbetor.web.ace.core.expr.ExpressionBuilder;
import cn.valbetor.web.ace.core.expr.NumberExpressionBuilder;
import cn.valbetor.web.ace.core.expr.StringExpressionBuilder;
import cn.valbetor.web.ace.core.expr.TimeExpressionBuilder;

import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.ExpressionUtils;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.DateExpression;
import com.querydsl.core.types.dsl.DateTimeExpression;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.EnumExpression;
import com.querydsl.core.types.dsl.NumberExpression;
import com.querydsl.core.types.dsl.StringExpression;
import com.querydsl.core.types.dsl.TimeExpression;
import com.querydsl.jpa.impl.JPAQuery;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Id;

import org.apache.commons.lang3.StringUtils;

/**
 * QuerydslQueryBuilder.
 *
 */
public class JPAQueryBuilder {
	
	/**
	 * Query that build adds where, order, offset, limit and select clauses to; nothing here sets
	 * its source, and each build call adds clauses again.
	 */
	private JPAQuery query; 
	
	private RequestGrid page;
	
	/**
	 * Grid field name to expression; a field must be mapped here to be filtered, sorted or
	 * returned, and its name becomes the key in each result row.
	 */
	private HashMap<String,Expression<?>> mapping=new HashMap<String, Expression<?>>();
	
	private String pkName=null;
	
	public JPAQueryBuilder(RequestGrid page,JPAQuery query) {
		this.query=query;
		this.page=page;
		
	}

	/**
	 * A later mapping with the same name replaces the earlier one.
	 */
	public JPAQueryBuilder addFieldMapping(String field,Expression<?> expr){
		mapping.put(field, expr);
		return this;
	} 
	public JPAQueryBuilder addFieldMapping(Map<String,Expression<?>> map){
		mapping.putAll(map);
		return this;
	} 
	/**
	 * Each public, final, non-static field of the generated path class becomes a mapping under its
	 * own name, so a field called name maps "name" to that path; a reflective failure is rethrown
	 * as IllegalArgumentException.
	 */
	public JPAQueryBuilder addFieldMapping(EntityPathBase<?> queryPath){
		Class<?> pathCls = queryPath.getClass();
		
		for(Field field:pathCls.getDeclaredFields()){
			int mod = field.getModifiers();
			if(Modifier.isPublic(mod) && !Modifier.isStatic(mod) && Modifier.isFinal(mod)){
				try {
					addFieldMapping(field.getName(), (Expression<?>)field.get(queryPath));						
				} catch (Exception e) {
					throw new IllegalArgumentException(e);
				}
			}
		}
		
		// Only private fields declared directly on the entity class are checked, and the first one
		// carrying @Id is taken.
		Class<?> cls = queryPath.getType();
	    Field[] fields = cls.getDeclaredFields();
		for(Field fie:fields){
			int mod = fie.getModifiers();
			if(Modifier.isPrivate(mod)){
				Id id = fie.getAnnotation(Id.class);
				if(id!=null){
					pkName=fie.getName();
					break;
				}
			}
		}
		return this;
	}

	public ResponseGrid build() {

		long timeBefore = System.currentTimeMillis(); 
		
		// 过滤加入条件
		if (page.getAllFilters() != null) {
			Predicate where = null;
			for (FilterRule rule : page.getAllFilters().getRules()) {
				// A rule with an empty op or empty data adds no condition, so a half-filled filter
				// row is ignored.
				if (StringUtils.isEmpty(rule.getOp())
						|| StringUtils.isEmpty(rule.getData())) {
					continue;
				}
				
				// The kind of the mapped expression decides which builder turns the operator and
				// trimmed value into a condition.
				ComparableExpressionBase<?> expr = (ComparableExpressionBase<?>)mapping.get(rule.getField());
				BooleanExpression exprs = null;
				String value = rule.getData().trim();
				if(expr instanceof StringExpression){
					StringExpressionBuilder buidler = new StringExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else if(expr instanceof NumberExpression){
					NumberExpressionBuilder buidler = new NumberExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else if(expr instanceof DateExpression){
					DateExpressionBuilder buidler = new DateExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else if(expr instanceof DateTimeExpression){
					DateTimeExpressionBuilder buidler = new DateTimeExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else if(expr instanceof TimeExpression){
					TimeExpressionBuilder buidler = new TimeExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else if(expr instanceof EnumExpression){
					EnumExpressionBuilder buidler = new EnumExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				else{
					ExpressionBuilder buidler = new ExpressionBuilder();
					exprs = buidler.builder(expr, rule.getOp(), value);
				}
				// The first condition becomes the where clause and each later one is joined by the
				// group operator, nesting to the left: rules a, b, c under AND give (a and b) and
				// c.
				if (where == null) {
					where = exprs;
				} else {
					if ("AND".equals(page.getAllFilters().getGroupOp())) {
						where = ExpressionUtils.and(where, exprs);
					}
					if ("OR".equals(page.getAllFilters().getGroupOp())) {
						where = ExpressionUtils.or(where, exprs);
					}
				}
			}
			if (where != null) {
				query.where(where);
			}
		}
		// 排序
		if (StringUtils.isNotEmpty(page.getSidx())) {
			ComparableExpressionBase<Comparable<?>> expr = (ComparableExpressionBase<Comparable<?>>)mapping.get(page.getSidx());
			ComparableExpressionBase<Comparable<?>> pkExpr = null;
			// The key is added as a second order in the same direction, so rows with equal sort
			// values come back in a fixed order from page to page.
			if(pkName!=null){
				pkExpr = (ComparableExpressionBase<Comparable<?>>)mapping.get(pkName);
			}
			
			if ("desc".equals(page.getSord())) {
				query.orderBy(expr.desc());
				if(pkExpr!=null){
					query.orderBy(pkExpr.desc());
				}
			} else {
				query.orderBy(expr.asc());
				if(pkExpr!=null){
					query.orderBy(pkExpr.asc());
				}
			}
		}
		
		ResponseGrid response = new ResponseGrid();

		// 计算总数
		int count = (int) query.fetchCount();
		// fetchCount runs before offset and limit are set, so it counts every match, not just one
		// page.
		response.setRecords(count);
		
		//page
		response.setPage(page.getPage());

		// 计算页数
		int countPage = 0;
		// Page total is rounded up: 25 records at 10 rows leave a remainder of 5, giving 3 pages,
		// while 20 records give exactly 2.
		if ( count%page.getRows() == 0 ) {
			countPage = count / page.getRows();
		} else {
			countPage = count / page.getRows() + 1;
		}
		response.setTotal(countPage);
		
		// 限定分页参数
		query.offset((page.getPage()-1) * page.getRows());
		// Pages start at 1, so page 3 with 10 rows skips 20 rows in the offset just above and then
		// takes 10.
		query.limit(page.getRows());

		// 提取需要的字段
		List<String> fields = new ArrayList<String>();
		// Every mapped expression is selected, in the key order of the mapping table at this
		// point.
		fields.addAll(mapping.keySet());
		Expression<?>[] columns = new Expression<?>[fields.size()];
		for(int i = 0;i<fields.size();i++){
			columns[i]=mapping.get(fields.get(i));
		}
		query.select(columns);
		List<Tuple> list = query.fetch();
			
		// 构造返回
		List<Serializable> data = new ArrayList<Serializable>();
		for (Tuple objs : list) {
			HashMap<String,Serializable> row=new HashMap<String,Serializable>();
			// Each value is read from the tuple by its expression, not by position, and stored
			// under the mapping name.
			for (String name:mapping.keySet()) {
				Expression<?> field = mapping.get(name);
				String key = field.toString();
				int index = key.lastIndexOf(".");
				if ( index > -1 ) {
					key = key.substring(index+1);
				}
				row.put(name, (Serializable) objs.get(field));
			}
			data.add((Serializable) row);
		}
		response.setRows(data);
		long timeAfter = System.currentTimeMillis();
		// Elapsed time covers building, the count query and the fetch.
		response.setMilliseconds(timeAfter - timeBefore);
		return response;
	}

}
