/*
 * Builds lt/le/gt/ge QueryDSL predicates on temporal paths by parsing the filter text with the
 * format from getFormat. Subclasses override getFormat to switch between date, date-time and time
 * parsing. Equality and in ops are inherited from the base and also receive the parsed Date.
 */
package cn.valbetor.web.ace.core.expr;

import com.querydsl.core.types.dsl.BooleanExpression;
import com.querydsl.core.types.dsl.ComparableExpressionBase;
import com.querydsl.core.types.dsl.TemporalExpression;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DateExpressionBuilder extends ExpressionBuilder {

	Logger logger = LoggerFactory.getLogger(getClass());

	protected String getFormat(){
		return "yyyy-MM-dd";
	}

	@Override
	protected BooleanExpression ltExpr(ComparableExpressionBase expr, String op, String data) {
		return ((TemporalExpression)expr).lt((parser(expr,data)));
	}
	@Override
	protected BooleanExpression leExpr(ComparableExpressionBase expr, String op, String data) {
		return ((TemporalExpression)expr).loe((parser(expr,data)));
	}
	@Override
	protected BooleanExpression gtExpr(ComparableExpressionBase expr, String op, String data) {
		return ((TemporalExpression)expr).gt((parser(expr,data)));
	}
	@Override
	protected BooleanExpression geExpr(ComparableExpressionBase expr, String op, String data) {
		return ((TemporalExpression)expr).goe((parser(expr,data)));
	}
	@Override
	protected Date parser(ComparableExpressionBase expr, String data) {
		if(data == null){
			return null;
		}
		String formatParam = getFormat();
		// Shorter input trims the pattern to the same length, so "2020-01" with "yyyy-MM-dd"
		// parses as "yyyy-MM", giving the first day of that month.
		if(data.length()<formatParam.length()){
			logger.warn("日期格式转换可能会出现错误,设定格式为{},实际数据为{}.",formatParam,data);
			formatParam = formatParam.substring(0, data.length());
		}
		SimpleDateFormat format = new SimpleDateFormat(formatParam);
		try {
			return format.parse(data);
		} catch (ParseException e) {
			// A parse failure is logged, and null is returned as the comparison value.
			logger.warn("日期格式转换错误！",e);
		}
		return null;
	}

}
