/*
 * Makes date comparisons parse text as "HH:mm:ss" times of day.
 */
package cn.valbetor.web.ace.core.expr;

public class TimeExpressionBuilder extends DateExpressionBuilder {

	@Override
	protected String getFormat(){
		return "HH:mm:ss";
	}
}
