package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.EnumExpression;

/**
 * Compares enum paths by the raw string, with no conversion to an enum constant.
 */
public class EnumExpressionBuilder extends ExpressionBuilder {


	/**
	 * These casts assume the path really is an EnumExpression; any other type fails with
	 * ClassCastException.
	 */
	@Override
	protected BooleanExpression ltExpr(ComparableExpressionBase expr, String op, String data) {
		return ((EnumExpression)expr).lt(parser(expr,data));
	}
	@Override
	protected BooleanExpression leExpr(ComparableExpressionBase expr, String op, String data) {
		return ((EnumExpression)expr).loe(parser(expr,data));
	}
	@Override
	protected BooleanExpression gtExpr(ComparableExpressionBase expr, String op, String data) {
		return ((EnumExpression)expr).gt(parser(expr,data));
	}
	@Override
	protected BooleanExpression geExpr(ComparableExpressionBase expr, String op, String data) {
		return ((EnumExpression)expr).goe(parser(expr,data));
	}

	/**
	 * Returns the text unchanged, so eq and ne compare the path with a string.
	 */
	@Override
	protected String parser(ComparableExpressionBase expr, String data) {
		return data;
	}
}
