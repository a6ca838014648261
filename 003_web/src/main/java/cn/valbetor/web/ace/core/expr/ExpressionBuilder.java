/*
 * Turns one filter rule (a path, an operator code and a text value) into a QueryDSL
 * BooleanExpression. builder maps the code to a hook method, and each hook gets its comparison
 * value through parser, which subclasses override to convert the text into the path's type. The
 * base handles equality, null checks and in/not-in for any comparable path. The string-matching
 * hooks return null, and the ordering hooks log an error and return null, unless a subclass
 * overrides them.
 */
package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExpressionBuilder {

	Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * Default conversion keeps the text unchanged. Typed subclasses replace it so that eq, ne, in
	 * and ni compare values of the path's own type.
	 */
	protected Object parser(ComparableExpressionBase expr,String data){
		return data;
	}

	protected BooleanExpression equalsExpr(ComparableExpressionBase expr, String op, String data) {
		return expr.eq(parser(expr,data));
	}
	protected BooleanExpression notEqualsExpr(ComparableExpressionBase expr, String op, String data) {
		return expr.ne(parser(expr,data));
	}
	/**
	 * Returns null here, as do the five text-matching hooks below it. Only subclasses that
	 * override them produce a predicate.
	 */
	protected BooleanExpression startsWithExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression notStartsWithExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression endsWithExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression notEndsWithExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression containsExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression notContainsExpr(ComparableExpressionBase expr, String op, String data) {
		return null;
	}
	protected BooleanExpression isNullExpr(ComparableExpressionBase expr, String op, String data){
		return expr.isNull();
	}
	protected BooleanExpression notIsNullExpr(ComparableExpressionBase expr, String op, String data){
		return expr.isNotNull();
	}
	/**
	 * Passes the whole data string, parsed, as a single value, so "in" acts as one-element membership, with
	 * no splitting on separators.
	 */
	protected BooleanExpression inExpr(ComparableExpressionBase expr, String op, String data){
		return expr.in(parser(expr,data));
	}
	protected BooleanExpression notInExpr(ComparableExpressionBase expr, String op, String data){
		return expr.notIn(parser(expr,data));
	}
	protected BooleanExpression ltExpr(ComparableExpressionBase expr, String op, String data) {
		logger.error("不支持的方法调用:字段{}关系符{}的运算！", expr, op);
		return null;
	}
	protected BooleanExpression leExpr(ComparableExpressionBase expr, String op, String data) {
		logger.error("不支持的方法调用:字段{}关系符{}的运算！", expr, op);
		return null;
	}
	protected BooleanExpression gtExpr(ComparableExpressionBase expr, String op, String data) {
		logger.error("不支持的方法调用:字段{}关系符{}的运算！", expr, op);
		return null;
	}
	protected BooleanExpression geExpr(ComparableExpressionBase expr, String op, String data) {
		logger.error("不支持的方法调用:字段{}关系符{}的运算！", expr, op);
		return null;
	}
	/**
	 * Handles the "true" op code. By default it is plain equality, and the string builder
	 * overrides it with a contains-style LIKE.
	 */
	protected BooleanExpression tableExpr(ComparableExpressionBase expr, String op, String data) {
		return equalsExpr(expr, op, data);
	}

	/**
	 * Op codes match case-sensitively. An unknown or null op leaves exprs null, so callers get
	 * null for both unsupported rules and unknown codes. For example, builder(path, "ge", "5") on
	 * the number builder calls geExpr, which parses "5" and returns path >= 5.
	 */
	public BooleanExpression builder(ComparableExpressionBase expr,String op,String data){
		BooleanExpression exprs = null;
		if("eq".equals(op)) {
			exprs = equalsExpr(expr,op,data);
		} else if("true".equals(op)) {
			exprs = tableExpr(expr,op,data);
		} else if("ne".equals(op)) {
			exprs = notEqualsExpr(expr,op,data);
		} else if("bw".equals(op)) {
			exprs = startsWithExpr(expr,op,data);
		} else if("bn".equals(op)){
			exprs = notStartsWithExpr(expr,op,data);
		} else if("ew".equals(op)){
			exprs = endsWithExpr(expr, op, data);
		} else if("en".equals(op)){
			exprs = notEndsWithExpr(expr,op,data);
		}  else if("cn".equals(op)){
			exprs = containsExpr(expr, op, data);
		} else if("nc".equals(op)){
			exprs = notContainsExpr(expr, op, data);
		}  else if("nu".equals(op)){
			exprs = isNullExpr(expr, op, data);
		} else if("nn".equals(op)){
			exprs = notIsNullExpr(expr, op, data);
		} else if("in".equals(op)){
			exprs = inExpr(expr, op, data);
		} else if("ni".equals(op)){
			exprs = notInExpr(expr, op, data);
		} else if("lt".equals(op)){
			exprs = ltExpr(expr, op, data);
		} else if("le".equals(op)){
			exprs = leExpr(expr, op, data);
		} else if("gt".equals(op)){
			exprs = gtExpr(expr, op, data);
		} else if("ge".equals(op)){
			exprs = geExpr(expr, op, data);
		}
		return exprs;
	}
}
