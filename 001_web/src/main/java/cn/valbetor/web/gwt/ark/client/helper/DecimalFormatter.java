/*
 * Holds a number format pattern given at construction.
 */
package cn.valbetor.web.gwt.ark.client.helper;

/**
 * 小数格式化
 */
public class DecimalFormatter {
    private String pattern;

    public DecimalFormatter(String pattern) {
        this.pattern = pattern;
    }
    
}
