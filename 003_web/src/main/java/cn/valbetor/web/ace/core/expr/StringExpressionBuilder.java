/*
 * Builds QueryDSL predicates on string paths, using the filter text unchanged. Ordering ops
 * compare lexically, and the bw/ew/cn codes map to startsWith, endsWith and contains. Each
 * negative code (bn, en, nc) wraps the same positive test in not().
 */
package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.StringExpression;

public class StringExpressionBuilder extends ExpressionBuilder {


	/**
	 * Comparisons follow string order, so "10" sorts before "9".
	 */
	@Override
	protected BooleanExpression ltExpr(ComparableExpressionBase expr, String op, String data) {
		return ((StringExpression)expr).lt(parser(expr,data));
	}
	@Override
	protected BooleanExpression leExpr(ComparableExpressionBase expr, String op, String data) {
		return ((StringExpression)expr).loe(parser(expr,data));
	}
	@Override
	protected BooleanExpression gtExpr(ComparableExpressionBase expr, String op, String data) {
		return ((StringExpression)expr).gt(parser(expr,data));
	}
	@Override
	protected BooleanExpression geExpr(ComparableExpressionBase expr, String op, String data) {
		return ((StringExpression)expr).goe(parser(expr,data));
	}

	/**
	 * Returns the text as is, matching the base default.
	 */
	@Override
	protected String parser(ComparableExpressionBase expr, String data) {
		return data;
	}

	@Override
	protected BooleanExpression tableExpr(ComparableExpressionBase expr,
			String op, String data) {
		// The "true" op matches the text anywhere in the value: "abc" becomes LIKE "%abc%" rather
		// than equality.
		return ((StringExpression)expr).like("%"+parser(expr, data)+"%");
	}

	@Override
	protected BooleanExpression startsWithExpr(ComparableExpressionBase expr,
			String op, String data) {
		return ((StringExpression)expr).startsWith(parser(expr, data));
	}
	@Override
	protected BooleanExpression notStartsWithExpr(ComparableExpressionBase expr,
			String op, String data) {
		// Negates the startsWith predicate with not(); notEndsWith and notContains below use the
		// same pattern.
		return ((StringExpression)expr).startsWith(parser(expr, data)).not();
	}

	@Override
	protected BooleanExpression endsWithExpr(ComparableExpressionBase expr,
			String op, String data) {
		return ((StringExpression)expr).endsWith(parser(expr, data));
	}
	@Override
	protected BooleanExpression notEndsWithExpr(ComparableExpressionBase expr,
			String op, String data) {
		return ((StringExpression)expr).endsWith(parser(expr, data)).not();
	}

	@Override
	protected BooleanExpression containsExpr(ComparableExpressionBase expr,
			String op, String data) {
		return ((StringExpression)expr).contains(parser(expr, data));
	}
	@Override
	protected BooleanExpression notContainsExpr(ComparableExpressionBase expr,
			String op, String data) {
		return ((StringExpression)expr).contains(parser(expr, data)).not();
	}
}
