/*
 * Holds a number pattern, "0" by default, and an optional precision for a numeric data item;
 * getFormatter turns the pattern into a GWT NumberFormat.
 */
package cn.valbetor.web.gwt.ark.client.helper;

import com.google.gwt.i18n.client.NumberFormat;

/**
 * 数值的数据项
 *
 */
public class DecimalItem {
    private String pattern = "0";
    private Integer precision;

    public Object getValue() {
         return null;
    }
   
    public void setValue(Object value){
        // When assertions are enabled, only null, a String or a Number is accepted.
        assert value == null || value instanceof String || value instanceof Number : "value must be String or Number type [" + value.getClass() + "]";
       
    }
   
    public String getPattern() {
        return pattern;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
    }

    private NumberFormat getFormatter() {
    	// Built fresh from the current pattern on each call, so a setPattern change takes effect
    	// at once.
    	return NumberFormat.getFormat(pattern);
    }

    public Integer getPrecision() {
        return precision;
    }

    public void setPrecision(Integer precision) {
        this.precision = precision;
    }

    
}
