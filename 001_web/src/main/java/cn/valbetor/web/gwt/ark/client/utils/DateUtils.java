/*
 * Extends the commons-lang DateUtils with month, quarter and year boundary checks and lookups.
 * Each method converts the date with the inherited toCalendar and reads or sets only the month and
 * day-of-month fields, so the year and time of day of the input are kept.
 */
package cn.valbetor.web.gwt.ark.client.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils extends org.apache.commons.lang.time.DateUtils {
	/**
	 * 是否月初
	 * @param date
	 * @return
	 */
	public static boolean isFirstDayOfMonth(Date date){
		 Calendar cal = toCalendar(date);
		 int dDay = cal.get(Calendar.DAY_OF_MONTH);
		 return dDay == 1;
	}
	/**
	 * 是否季度首日
	 * @param date
	 * @return
	 */
	public static boolean isFirstDayOfQuarter(Date date){
		 Calendar cal = toCalendar(date);
		 int dDay = cal.get(Calendar.DAY_OF_MONTH);
		 int mo = cal.get(Calendar.MONTH);
		 // Calendar.MONTH is zero-based, so mo%3==0 matches January, April, July and October (0,
		 // 3, 6, 9); e.g. 1 April gives mo=3 and dDay=1, so true.
		 return dDay == 1 && (mo%3 == 0);
	}
	/**
	 * 获取季度的第一天日期
	 * @param date
	 */
    public static Date getFirstDayOfQuarter(Date date){
    	Calendar cal = toCalendar(date);
    	int mon=cal.get(Calendar.MONTH);
		 // The four ranges cover months 0 to 11 with no overlap, so exactly one branch fires; e.g.
		 // mon=7 (August) sets JULY, then day 1 gives 1 July of the same year.
		 if(mon>=0&&mon<=2)
			 cal.set(Calendar.MONTH,Calendar.JANUARY);
		 if(mon>=3&&mon<=5)
			 cal.set(Calendar.MONTH,Calendar.APRIL);
		 if(mon>=6&&mon<=8)
			 cal.set(Calendar.MONTH,Calendar.JULY);
		 if(mon>=9&&mon<=11)
			 cal.set(Calendar.MONTH,Calendar.OCTOBER);
		 cal.set(Calendar.DAY_OF_MONTH, 1);
		 return cal.getTime();
    }
    /**
     * 获取季度的最有一天日期
     * @param date
     * @return
     */
    public static Date getLastDayOfQuarter(Date date){
    	Calendar cal = toCalendar(date);
    	int mon=cal.get(Calendar.MONTH);
    	// Each quarter end is a fixed day (31 March, 30 June, 30 September, 31 December); month
    	// and day are both set before getTime recomputes, e.g. 31 May gives 30 June.
    	if(mon>=0&&mon<=2){
    	     cal.set(Calendar.MONTH,Calendar.MARCH);
    	     cal.set(Calendar.DAY_OF_MONTH, 31);
    	}
    	if(mon>=3&&mon<=5){
    	     cal.set(Calendar.MONTH,Calendar.JUNE);
    	     cal.set(Calendar.DAY_OF_MONTH, 30);
    	}
    	if(mon>=6&&mon<=8){
    	     cal.set(Calendar.MONTH,Calendar.SEPTEMBER);
    	     cal.set(Calendar.DAY_OF_MONTH, 30);
    	}
    	if(mon>=9&&mon<=11){
    	     cal.set(Calendar.MONTH,Calendar.DECEMBER);
    	     cal.set(Calendar.DAY_OF_MONTH, 31);
    	}
    	 return cal.getTime();
    }
    /**
     * 是否年度首日
     * @param date
     * @return
     */
	public static boolean isFirstDayOfYear(Date date){
		 Calendar cal = toCalendar(date);
		 int mon = cal.get(Calendar.MONTH);
		 int day = cal.get(Calendar.DAY_OF_MONTH);
		 return mon == 0 && day == 1;
	}
	/**
	 * 获取年度首日
	 * @param date
	 * @return
	 */
	public static Date getFirstDayOfYear(Date date){
   	    Calendar cal = toCalendar(date);
   	    // Month 0 is January; the time of day is not reset, so the result keeps the input's hours
   	    // and minutes.
   	    cal.set(Calendar.MONTH,0);
   	    cal.set(Calendar.DAY_OF_MONTH, 1);
   	    return cal.getTime();
	}
}
