package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.EnumExpression;

/**
 * Compares enum paths with the enum constant named by the filter text.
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
	 * Turns the text into the constant of the path's enum type, so eq and ne compare like with like.
	 */
	@Override
	protected Enum parser(ComparableExpressionBase expr, String data) {
		return Enum.valueOf((Class<Enum>) expr.getType(), data);
	}
}
