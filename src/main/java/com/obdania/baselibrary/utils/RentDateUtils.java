package com.obdania.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期工具。Dates are "yyyy-MM-dd" text throughout; the long arguments are milliseconds (callers
 * multiply the server's seconds by 1000L). Everything uses the device's time zone.
 */
public class RentDateUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private RentDateUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * Reads "yyyy-MM-dd" (anything after the date, such as a time, is ignored). Null for empty or
     * unreadable text.
     */
    private static Date parse(String date, String pattern) {
        if (date == null || date.trim().length() == 0) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern).parse(date.trim());
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * 字符串转日期 ("yyyy-MM-dd"), null if the text is empty or not a date.
     */
    public static Date getStringToDate(String date) {
        return parse(date, DATE);
    }

    /**
     * 日期转字符串 "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return format(date, DATE);
    }

    /**
     * 毫秒转 "yyyy-MM-dd".
     */
    public static String formatDate(long millis) {
        return format(new Date(millis), DATE);
    }

    /**
     * 毫秒转 "yyyy-MM-dd HH:mm".
     */
    public static String formatDataTime(long millis) {
        return format(new Date(millis), "yyyy-MM-dd HH:mm");
    }

    /**
     * 上午/下午 plus the 12-hour time, e.g. "下午 3:05".
     */
    public static String getAMORPM(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String amPm = c.get(Calendar.AM_PM) == Calendar.AM ? "上午" : "下午";
        return amPm + " " + format(c.getTime(), "h:mm");
    }

    /**
     * 当前时间, formatted with the given pattern.
     */
    public static String getCurrentTime(String pattern) {
        return format(new Date(), pattern);
    }

    /**
     * 今天 "yyyy-MM-dd".
     */
    public static String getDateTime() {
        return format(new Date(), DATE);
    }

    /**
     * 比较两个日期: 1 when date1 is later than date2, -1 when earlier, 0 when the same day (or when
     * either cannot be read).
     */
    public static int compareDate(String date1, String date2, String pattern) {
        Date d1 = parse(date1, pattern);
        Date d2 = parse(date2, pattern);
        if (d1 == null || d2 == null) {
            return 0;
        }
        if (d1.getTime() > d2.getTime()) {
            return 1;
        } else if (d1.getTime() < d2.getTime()) {
            return -1;
        }
        return 0;
    }

    /**
     * 是否今天 (date "yyyy-MM-dd").
     */
    public static boolean IsToday(String date) {
        return isDaysAgo(date, 0);
    }

    /**
     * 是否昨天 (date "yyyy-MM-dd").
     */
    public static boolean IsYesterday(String date) {
        return isDaysAgo(date, 1);
    }

    private static boolean isDaysAgo(String date, int days) {
        Date d = parse(date, DATE);
        if (d == null) {
            return false;
        }
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return format(d, DATE).equals(format(c.getTime(), DATE));
    }

    /**
     * 相差天数: whole days from start to end (negative when end is earlier).
     */
    public static int getGapCount(Date startDate, Date endDate) {
        Calendar from = dayStart(startDate);
        Calendar to = dayStart(endDate);
        return (int) Math.round((to.getTimeInMillis() - from.getTimeInMillis()) / (double) DAY_MILLIS);
    }

    private static Calendar dayStart(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /**
     * 日期文本按给定格式转为 Unix 时间戳（秒）; 0 if it cannot be read.
     */
    public static long beijingTime2UnixTimestamp(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? 0 : d.getTime() / 1000;
    }

    /**
     * 一个月后的日期 "yyyy-MM-dd" (today plus one month).
     */
    public static String getDateBeforeMonth() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, 1);
        return format(c.getTime(), DATE);
    }

    /**
     * 给定日期前一个月的日期 "yyyy-MM-dd".
     */
    public static String getDateBeforeMonth(String date) {
        return addMonths(date, -1);
    }

    /**
     * 给定日期加 months 个月 "yyyy-MM-dd"; a day past the end of the target month becomes its last day.
     */
    public static String getDateBeforeMonth(String date, int months) {
        return addMonths(date, months);
    }

    private static String addMonths(String date, int months) {
        Date d = parse(date, DATE);
        if (d == null) {
            return date;
        }
        Calendar c = calendar(d);
        c.add(Calendar.MONTH, months);
        return format(c.getTime(), DATE);
    }

    /**
     * 日期加减天数 "yyyy-MM-dd".
     */
    public static String timeAddSubtract(String date, int days) {
        Date d = parse(date, DATE);
        if (d == null) {
            return date;
        }
        Calendar c = calendar(d);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTime(), DATE);
    }

    /**
     * 合同到期日: the last day of a term of the given months that starts on date, e.g.
     * ("2017-01-01", 12) gives "2017-12-31".
     */
    public static String getHouseAppDate(String date, int months) {
        return timeAddSubtract(addMonths(date, months), -1);
    }

    /**
     * 租期月数 between a start date and the last day of the term, the inverse of getHouseAppDate:
     * ("2017-01-01", "2017-12-31") gives 12. Whole months only; a part month is dropped.
     */
    public static int getNewTerm2(String startDate, String endDate) {
        Date s = parse(startDate, DATE);
        Date e = parse(endDate, DATE);
        if (s == null || e == null) {
            return 0;
        }
        Calendar start = calendar(s);
        Calendar end = calendar(e);
        end.add(Calendar.DAY_OF_MONTH, 1);
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        Calendar check = calendar(s);
        check.add(Calendar.MONTH, months);
        if (check.after(end)) {
            months--;
        }
        return Math.max(months, 0);
    }

    /**
     * 相差月数 by calendar month, days ignored: ("2017-01-10", "2017-03-15") gives 2.
     */
    public static int monthDifference(String startDate, String endDate) {
        Date s = parse(startDate, DATE);
        Date e = parse(endDate, DATE);
        if (s == null || e == null) {
            return 0;
        }
        Calendar start = calendar(s);
        Calendar end = calendar(e);
        return (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
    }

    /**
     * 该月最后一天 "yyyy-MM-dd" of the month of date.
     */
    public static String getMonthLastDayDate(String date) {
        Date d = parse(date, DATE);
        if (d == null) {
            return date;
        }
        Calendar c = calendar(d);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTime(), DATE);
    }

    /**
     * 年 "yyyy".
     */
    public static String getYear(Date date) {
        return format(date, "yyyy");
    }

    /**
     * 月 "MM", e.g. "03".
     */
    public static String getMonth(Date date) {
        return format(date, "MM");
    }

    /**
     * 日 "dd", e.g. "07".
     */
    public static String getDD(Date date) {
        return format(date, "dd");
    }

    /**
     * 今年.
     */
    public static int getNowYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前年月 "yyyy-MM".
     */
    public static String getNowYearMonth() {
        return format(new Date(), "yyyy-MM");
    }

    /**
     * 年月 "yyyy-MM" of date.
     */
    public static String getNowYearMonth(Date date) {
        return format(date, "yyyy-MM");
    }
}
