/*
 * Converts request strings into java.util.Date for Spring's conversion. Blank input gives null.
 * Text with no '-', '/' or '年' is read as epoch milliseconds. Other text is tried, in order,
 * against the comma-separated patterns from the dateformat property. The pattern list is split
 * from that property on the first convert call, guarded by the flag field, so the injected value
 * must be in place before any conversion. Any failure is logged and yields null instead of an
 * exception.
 */
package cn.valbetor.web.ace.core.converter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.convert.converter.Converter;

/**
 * <p>
 * 提供字符串与日期之间的转换。
 * 自动获取配置属性文件中key的值<code> env['dateformat']: yyyy-MM-dd HH:mm:ss,yyyy-MM-dd </code>,多
 * 个格式通过半角逗号分割。
 * </p>
 */
public class DateConverter implements Converter<String, Date> {

    Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * 属性文件中的日期格式。
     */
    @Value("#{env['dateformat']?:'yyyy-MM-dd HH:mm:ss,yyyy-MM-dd'}")
    private String dateformat;

    /**
     * 允许日期格式。
     */
    private List<String> patterns;

    /**
     * True until the first convert call splits dateformat into patterns. The split is never
     * redone, so later changes to dateformat are not seen.
     */
    private boolean flag = true;

    @Override
    public Date convert(String source) {
        if (flag) {
            patterns = Arrays.asList(dateformat.split(","));
            flag = false;
        }

        Date date = null;
        try {
            if (StringUtils.isNotBlank(source)) {
                if (isLongValue(source)) {
                    // Text such as "1577836800000" reaches here. Non-numeric text without date
                    // separators, like "abc", throws NumberFormatException, which the catch below
                    // turns into a logged null.
                    long time = Long.parseLong(source);
                    date = new Date(time);
                } else {
                    date = transform(source, 0);
                }
            }
        } catch (Exception e) {
            logger.error("Conversion failed, date format does not match! --" + source);
        }
        return date;
    }

    private Date transform(String source, int order) throws Exception {
        Date date = null;
        int i = order;
        try {
            i++;
            // Only a pattern whose length equals the input is parsed, so "2020-01-05" (10 chars)
            // skips "yyyy-MM-dd HH:mm:ss" (19 chars) and matches "yyyy-MM-dd". A length mismatch
            // or a ParseException moves on to the next index. Running past the last pattern
            // throws, and convert then returns null.
            if (patterns.get(order).length() == source.length()) {
                if (logger.isDebugEnabled())
                    logger.debug("Conversion string to date {} width format {}", source, patterns.get(order));
                SimpleDateFormat sdf = new SimpleDateFormat(patterns.get(order));
                sdf.setLenient(false);
                date = sdf.parse(source);
            } else {
                date = transform(source, i);
            }
        } catch (ParseException e) {
            if (i >= patterns.size()) {
                throw new Exception(source + " Conversion failed");
            } else {
                date = transform(source, i);
            }
        }
        return date;
    }

    private boolean isLongValue(String source) {
        if (!source.contains("-") && !source.contains("/") && !source.contains("年")) {
            return true;
        }
        return false;
    }
}
