/*
 * Makes date comparisons parse text as "yyyy-MM-dd HH:mm:ss" date-times.
 */
package cn.valbetor.web.ace.core.expr;

public class DateTimeExpressionBuilder extends DateExpressionBuilder {

	@Override
	protected String getFormat(){
		return "yyyy-MM-dd HH:mm:ss";
	}
}
