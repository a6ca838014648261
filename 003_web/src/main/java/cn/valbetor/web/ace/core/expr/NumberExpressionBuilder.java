/*
 * Builds numeric QueryDSL predicates, converting the filter text to the path's boxed type before
 * comparing. Both the inherited eq/ne/in hooks and the ordering hooks here therefore get a
 * matching Number.
 */
package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.NumberExpression;

import java.math.BigDecimal;

public class NumberExpressionBuilder extends ExpressionBuilder {

	@Override
	protected BooleanExpression ltExpr(ComparableExpressionBase expr, String op, String data) {
		return ((NumberExpression)expr).lt(parser(expr,data));
	}

	@Override
	protected BooleanExpression leExpr(ComparableExpressionBase expr, String op, String data) {
		return ((NumberExpression)expr).loe(parser(expr,data));
	}

	@Override
	protected BooleanExpression gtExpr(ComparableExpressionBase expr, String op, String data) {
		return ((NumberExpression)expr).gt(parser(expr,data));
	}

	@Override
	protected BooleanExpression geExpr(ComparableExpressionBase expr, String op, String data) {
		return ((NumberExpression)expr).goe(parser(expr,data));
	}

	@Override
	protected Number parser(ComparableExpressionBase expr, String data) {

		// The type is matched by exact class. Integer, Long, Double, Float, BigDecimal and Short
		// each get their own parse, and any other type, such as BigInteger, falls back to
		// BigDecimal. Text that is not a number throws NumberFormatException out of builder.
		if(Integer.class.equals(expr.getType())){
			return Integer.parseInt(data);
		}else if(Long.class.equals(expr.getType())){
			return Long.parseLong(data);
		}else if(Double.class.equals(expr.getType())){
			return Double.parseDouble(data);
		}else if(Float.class.equals(expr.getType())){
			return Float.parseFloat(data);
		}else if(BigDecimal.class.equals(expr.getType())){
			return new BigDecimal(data);
		}else if(Short.class.equals(expr.getType())){
			return Short.parseShort(data);
		}else {
			return new BigDecimal(data);
		}
	}
}
