/*
 * Extends the commons-lang3 date utilities with helpers for day counts, month boundaries, weekday
 * numbers, the start and end of a day, and the birth date and age read from 15- or 18-character
 * identity numbers. Dates are worked on through java.util.Calendar in the default time zone, or
 * through four shared SimpleDateFormat patterns. Every method that uses those shared formatters is
 * static synchronized, so such calls serialize on the class. getNextMonth and
 * daysBetweenRemoveWeek are instance methods and need an object. Several methods log or print
 * parse failures and return 0, null or the input date instead of throwing.
 */
package cn.valbetor.web.core.utils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * @see org.apache.commons.lang3.time.DateUtils
 *
 */
public class DateUtils extends org.apache.commons.lang3.time.DateUtils {

    /**
     * Shared by all static methods; only debug level is used here.
     */
    private static Logger logger = LoggerFactory.getLogger(DateUtils.class);

    /**
     * The shared SimpleDateFormat instances are not thread-safe, so the static methods that use
     * them are synchronized on the class.
     */
    private static SimpleDateFormat sdf1 = new SimpleDateFormat("yyyyMMdd");
    /**
     * Used by formatDate and getDate to cut a date down to its day before a time is appended.
     */
    private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Parses the rebuilt "yyyy-MM-dd HH:mm:ss" strings in formatDate and getDate.
     */
    private static SimpleDateFormat sdf3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Year-only pattern used by getAgeFromIdNo for the current year.
     */
    private static SimpleDateFormat sdf4 = new SimpleDateFormat("yyyy");

    /**
     * 两天中间的相差多少天，包含最后一天
     * @return
     */
    public static synchronized int daysBetween(Date smdate,Date bdate) {
        try {
            // The format-then-parse round trip drops the time of day, so only calendar days are
            // compared.
            smdate = sdf1.parse(sdf1.format(smdate));
            bdate = sdf1.parse(sdf1.format(bdate));
            Calendar cal = Calendar.getInstance();
            cal.setTime(smdate);
            long time1 = cal.getTimeInMillis();
            cal.setTime(bdate);
            long time2 = cal.getTimeInMillis();
            // Adding 1 counts both end days: the 1st to the 3rd gives 2 whole days plus 1, so 3.
            // The same day gives 1, and bdate one day before smdate gives 0.
            long between_days = (time2 - time1) / MILLIS_PER_DAY + 1;

            // A result outside the int range throws NumberFormatException here rather than
            // wrapping.
            return Integer.parseInt(String.valueOf(between_days));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when the yyyyMMdd round trip fails to parse.
        return 0;
    }

    /**
     * 返回date的下一月
     * @return
     */
    public Date getNextMonth(Date date){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day when the next month is shorter, so the 31st of January
        // becomes the last day of February.
        calendar.add(Calendar.MONTH, 1);
        return calendar.getTime();
    }

    /**
     * 是否一个月的最后一天
     * @param date
     * @return
     */
    public static boolean isMonthEnd(Date date){
        // toCalendar comes from the commons-lang3 parent.
        Calendar c = toCalendar(date);
        c.add(Calendar.DAY_OF_MONTH, 1);
        // The date is a month end exactly when the next day is the 1st: the 28th of a 28-day
        // February rolls to the 1st of March and gives true.
        return c.get(Calendar.DAY_OF_MONTH) == 1;
    }

    /**
     * 是否一个月的第一天
     * @param date
     * @return
     */
    public static boolean isOneDay(Date date){
        Calendar c = toCalendar(date);
        return c.get(Calendar.DAY_OF_MONTH) == 1;
    }


    /**
     * 给定日期加上指定天数
     * @param date
     * @param day
     * @return
     */
    public static Date addDays(Date date,int day){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // A negative day moves backwards; month and year rollovers are handled by Calendar.add.
        cal.add(Calendar.DAY_OF_MONTH,day);
        return cal.getTime();
    }


    /**
     * 计算两个日期之间相隔的天数（已去除周末）
     * @param date1
     * @param date2
     * @return
     */
    public int daysBetweenRemoveWeek(Date date1,Date date2){
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        int lateDays = 0;
        // Steps forward one day at a time and counts each day it lands on that is Monday to
        // Friday. The start day itself is never counted, and date1 on or after date2 gives 0.
        // Friday to the next Monday at the same time lands on Saturday, Sunday and Monday, so it
        // gives 1. Because the loop runs while strictly earlier, the last step can land past date2
        // when date2's time of day is later than date1's.
        while (cal1.getTimeInMillis() < cal2.getTimeInMillis()){
            cal1.add(Calendar.DATE,1);
            if(cal1.get(Calendar.DAY_OF_WEEK) != Calendar.SATURDAY && cal1.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY){
                lateDays ++;
            }
        }

        return lateDays;
    }

    /**
     * 获取给定日期date的星期几
     * @param date
     * @return
     * @throws ParseException
     */
    public static int getWeekday(Date date) throws ParseException {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTime(date);
        int dayForWeek = 0;
        // Calendar numbers Sunday 1 through Saturday 7. This maps those values to Monday 1 through
        // Sunday 7, so a Wednesday (4) returns 3.
        if (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){
            dayForWeek = 7;
        }else{
            dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        }
        return dayForWeek;
    }

    /**
     * 当天的开始日期和结束日期
     * @param date
     * @return
     */
    public static synchronized Date[] formatDate(Date date){
        // Both bounds are built from the day text, so the end is 23:59:59 with zero milliseconds.
        String start = sdf2.format(date) +" 00:00:00";
        String end = sdf2.format(date) +" 23:59:59";

        Date[] d = new Date[2];
        try {
            d[0] = sdf3.parse(start);
            d[1] = sdf3.parse(end);
        } catch (Exception e) {
            logger.debug(e.getMessage());
            // If parsing fails, both array entries fall back to the unchanged input date.
            d[0] = date;
            d[1] = date;
        }

        return d;
    }

    /**
     * 某一日期某一时间
     * @param dateTime  HH:mm:ss
     * @return
     */
    public static synchronized Date getDate(Date date,String dateTime){
        // The time text is appended right after "yyyy-MM-dd", so it has to supply the separating
        // space itself, as in " 08:30:00", to match sdf3. Otherwise parsing fails and null is
        // returned.
        String newDateTimeString = sdf2.format(date) + dateTime;
        try {
            return sdf3.parse(newDateTimeString);
        } catch (Exception e) {
            logger.debug(e.getMessage());
        }
        return null;
    }

    /**
     * 返回身份证上的出生日期
     * @param idNo
     * @return
     * @throws ParseException
     */
    public static synchronized Date getBirthdayFromIdNo(String idNo) throws ParseException {
        Date date = null;
        try {
            // A blank number or any other length gives null without parsing.
            if(StringUtils.isBlank(idNo) || (idNo.length() != 15 && idNo.length() != 18)){
                logger.debug("身份证为空或者长度不是15或者18,身份证号为{[]}" + idNo);
                return date;
            }

            if(idNo.length() == 15){
                if(isDigital(idNo)){
                    // 15位身份证的出生日期为两位年份
                    String birtDate = "19" + idNo.substring(6,12);
                    // A 15-character number holds yyMMdd at positions 6 to 11, so "850312" there
                    // becomes 19850312.
                    date = sdf1.parse(birtDate);
                }
            }else if(idNo.length() == 18){
                String idNo17 = idNo.substring(0, 17);
                // Only the first 17 characters must be digits, since the 18th may be a non-digit;
                // the date is yyyyMMdd at positions 6 to 13.
                if(isDigital(idNo17)){
                    String birtDate = idNo.substring(6,14);
                    date = sdf1.parse(birtDate);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 返回身份证上的年龄
     * @param idNo
     * @return
     * @throws ParseException
     */
    public static synchronized Integer getAgeFromIdNo(String idNo) throws ParseException {
        // The age is the current year minus the birth year, less one if this year's birthday
        // (month and day) has not yet occurred.
        Date now = new Date();
        Integer currentDate = Integer.parseInt(sdf4.format(now));
        // The month-day text is built with a local formatter; only sdf4 is shared.
        String currentMonthDay = new SimpleDateFormat("MMdd").format(now);
        Integer age = null;
        try {
            if(StringUtils.isBlank(idNo) || (idNo.length() != 15 && idNo.length() != 18)){
                logger.debug("身份证为空或者长度不是15或者18,身份证号为{[]}" + idNo);
                return age;
            }

            if(idNo.length() == 15){
                if(isDigital(idNo)){
                    String birtDate = idNo.substring(6,8);
                    Integer age15 = Integer.parseInt("19"+birtDate);
                    age = currentDate - age15;
                    // Comparing zero-padded "MMdd" strings orders dates correctly. With a birthday
                    // of "0715" and today "0601" the comparison is negative, so the year
                    // difference is reduced by one.
                    if (currentMonthDay.compareTo(idNo.substring(8, 12)) < 0) {
                        age--;
                    }
                }
            }else if(idNo.length() == 18){
                String idNo17 = idNo.substring(0, 17);
                if(isDigital(idNo17)){
                    String birtDate = idNo.substring(6,10);
                    Integer age18 = Integer.parseInt(birtDate);
                    // The 18-character layout has a four-digit year at positions 6 to 9 and MMdd
                    // at positions 10 to 13.
                    age = currentDate - age18;
                    if (currentMonthDay.compareTo(idNo.substring(10, 14)) < 0) {
                        age--;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return age;
    }

    /**
     * 获取date日期是当月第几天
     * @param date
     * @return
     */
    public static BigDecimal getDayofMonth(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return new BigDecimal(c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 获取date所在月一共多少天
     * @param date
     * @return
     */
    public static BigDecimal getMaxDayOfMonth(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // The actual maximum depends on month and year: 29 for a leap February and 28 otherwise.
        return new BigDecimal(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public static boolean isDigital(String str) {
        // Null and empty give false; otherwise every character must be an ASCII digit 0 to 9.
        return str != null && !"".equals(str) ? str.matches("^[0-9]*$") : false;
    }

    /**
     * Demo that prints the day of month, the month length and the weekday number of a parsed date.
     */
    public static void main(String[] args) throws ParseException {
        // 获取当月第几天
        System.out.println("当月第"+getDayofMonth(new Date()) + "天");
        // 获取当前月一共多少天
        System.out.println("当月一共"+getMaxDayOfMonth(new Date()) + "天");


        //获取指定时间是星期几
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
        Date today = sdf.parse("2016-05-25");
        System.out.println("星期==" + getWeekday(today));
    }

    public static Date ChangeDate(String date) throws ParseException {

        SimpleDateFormat  sf = new SimpleDateFormat("yyyy-MM-dd");

        Calendar c = Calendar.getInstance();

        // The string is read as epoch milliseconds; non-numeric text throws NumberFormatException.
        c.setTimeInMillis(Long.valueOf(date));

        Date date2 = c.getTime();

        // The yyyy-MM-dd round trip truncates to midnight of that day in the default time zone;
        // the formatter is local, so no lock is needed.
        return sf.parse(sf.format(date2));

    }

}
