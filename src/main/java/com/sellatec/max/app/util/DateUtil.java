/*
 * Static helpers that turn second counts into clock-style text and convert between Date and
 * String. formatDuration, formatMinutes and formatPace split seconds into hours, minutes and
 * seconds the same way and build their text with padTwoDigits. Each of the three has its own text
 * for zero and for more than 99 hours. The Date helpers work in the device's default time zone
 * through Calendar and SimpleDateFormat. The overloads without a pattern pass one of the two
 * pattern constants on to the pattern-taking versions.
 */
package com.sellatec.max.app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
    /**
     * HH is the 0–23 hour, so datetime text has no AM/PM marker.
     */
    public static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Only 0–9 get a leading zero: 7 gives "07", 12 gives "12", -3 gives "-3" and 100 gives "100",
     * so the result is at least two characters but not always exactly two.
     */
    public static String padTwoDigits(final int value) {
        if (value >= 0 && value < 10) {
            return "0" + Integer.toString(value);
        }
        return value + "";
    }
    
    /**
     * Returns "hh:mm:ss", and zero or negative input gives all zeros. Example 3725: min = 62, so
     * hour = 1, minutes become 62 % 60 = 2 and seconds 3725 - 3600 - 120 = 5, giving "01:02:05".
     */
    public static String formatDuration(int sec) {
        String formattedTime = null;
        if (sec <= 0) {
            formattedTime = "00:00:00";
        } else {
            String minStr = null;
            String secStr = null;
            String hourStr = null;
            int min;
            int hour;
            int mod;
            min = sec / 60;
            // Under an hour the hour field is fixed at "00": 125 s gives min 2 and remainder 5, so
            // "00:02:05".
            if (min < 60) {
                mod = sec % 60;
                secStr = DateUtil.padTwoDigits(mod);
                minStr = DateUtil.padTwoDigits(min);
                formattedTime = "00" + ":" + minStr + ":" + secStr;
            } else if ((hour = min / 60) > 99) {
                formattedTime = "99:59:59";
            } else {
                mod = min % 60;
                min = mod;
                // This is what remains after whole hours and the reduced minutes, which equals sec
                // % 60.
                mod = sec - hour * 3600 - min * 60;
                secStr = DateUtil.padTwoDigits(mod);
                minStr = DateUtil.padTwoDigits(min);
                hourStr = DateUtil.padTwoDigits(hour);
                formattedTime = hourStr + ":" + minStr + ":" + secStr;
            }
        }
        return formattedTime;
    }
    
    /**
     * Same split as formatDuration, but the hour field is dropped below one hour. 125 s gives
     * "02:05" while 3725 s gives "01:02:05", so the text grows at 3600 s. The cap is also
     * "99:59:59".
     */
    public static String formatMinutes(int sec) {
        String formattedTime = null;
        if (sec <= 0) {
            formattedTime = "00:00";
        } else {
            String minStr = null;
            String secStr = null;
            String hourStr = null;
            int min;
            int hour;
            int mod;
            min = sec / 60;
            if (min < 60) {
                mod = sec % 60;
                secStr = DateUtil.padTwoDigits(mod);
                minStr = DateUtil.padTwoDigits(min);
                formattedTime = minStr + ":" + secStr;
            } else if ((hour = min / 60) > 99) {
                formattedTime = "99:59:59";
            } else {
                mod = min % 60;
                min = mod;
                mod = sec - hour * 3600 - min * 60;
                secStr = DateUtil.padTwoDigits(mod);
                minStr = DateUtil.padTwoDigits(min);
                hourStr = DateUtil.padTwoDigits(hour);
                formattedTime = hourStr + ":"  + minStr + ":" + secStr;
            }
        }
        return formattedTime;
    }
    
    /**
     * Pace text with ' after minutes and '' after seconds: 330 s gives "05'30''". From one hour up
     * the hour count is logged, so 3725 s gives "02'05''". From 100 hours the text is "59'59''".
     */
    public static String formatPace(int sec) {
        String formattedTime = null;
        if (sec <= 0) {
            formattedTime = "00'00''";
        } else {
            String minStr = null;
            String secStr = null;
            int min;
            int hour;
            int mod;
            min = sec / 60;
            if (min < 60) {
                mod = sec % 60;
                secStr = DateUtil.padTwoDigits(mod);
                minStr = DateUtil.padTwoDigits(min);
                formattedTime = minStr + "'" + secStr + "''";
            } else {
                hour = min / 60;
                LogUtils.logError("secToPace hour = " + hour);
                if (hour > 99) {
                    formattedTime = "59'59''";
                } else {
                    // hours are left out of the pace string
                    mod = min % 60;
                    min = mod;
                    mod = sec - hour * 3600 - min * 60;
                    secStr = DateUtil.padTwoDigits(mod);
                    minStr = DateUtil.padTwoDigits(min);
                    formattedTime = minStr + "'" + secStr + "''";
                }
            }
        }
        return formattedTime;
    }
    
    
    /**
     * Midnight at the start of the current day in the default time zone.
     */
    public static Date todayStart() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        return todayStart.getTime();
    }
    
    /**
     * Today's time fields are cleared and then one year is added. The result is midnight on the
     * same calendar day next year, not the first day of next year.
     */
    public static Date nextYearStart() {
        Calendar todayStart = Calendar.getInstance();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        todayStart.add(Calendar.YEAR, 1);
        return todayStart.getTime();
    }
    
    /**
     * Compares calendar days only: both dates are cut to midnight in the default time zone before
     * compareTo. So 23:59 and 00:01 of one day give 0, and an earlier d1 gives a negative value. A
     * null argument is replaced by the current moment, so compareDays(null, x) compares x's day
     * with today.
     */
    public static int compareDays(Date d1, Date d2) {
        if (d1 == null) {
            d1 = new Date();
        }
        
        if (d2 == null) {
            d2 = new Date();
        }
        
        // One Calendar is reused for both dates. date1 is taken with getTime before the second
        // setTime, so that call does not change it.
        Calendar c = Calendar.getInstance();
        c.setTime(d1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date date1 = c.getTime();
        
        c.setTime(d2);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date date2 = c.getTime();
        
        return date1.compareTo(date2);
    }
    
    public static String formatDate(Date date) {
        return formatDate(date, DEFAULT_DATE_FORMAT);
    }
    
    public static Date parseDate(String strDate) {
        return parseDate(strDate, DEFAULT_DATE_FORMAT);
    }
    
    /**
     * Uses the datetime pattern, not the date-only one.
     */
    public static String formatNow() {
        return formatDateTime(new Date());
    }
    
    /**
     * A null date gives null instead of text. A new SimpleDateFormat is built on each call, so no
     * formatter instance is shared between threads.
     */
    public static String formatDate(Date date, String fmt) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(fmt);
        return sdf.format(date);
    }
    
    private static final int daysInMonth[] = {31,28,31,30,31,30,31,31,30,31,30,31};

    /**
     * Calendar.MONTH is zero-based: January is 0 and December is 11.
     */
    public static int getMonth(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.MONTH);
    }
    
    /**
     * Returns null both for null or empty text and for text the pattern cannot parse, because
     * ParseException is caught and date stays null. Callers cannot tell these cases apart. parse
     * reads from the start of the text and ignores trailing characters.
     */
    public static Date parseDate(String strDate, String fmt) {
        if(!TextUtils.isEmpty(strDate)) {
            Date date = null;
            SimpleDateFormat sdf = new SimpleDateFormat(fmt);
            try {
                date = sdf.parse(strDate);
            } catch (ParseException e) {
            }
            return date;
        }
        return null;
    }
    
    public static String formatDateTime(Date datetime) {
        return formatDate(datetime, DEFAULT_DATETIME_FORMAT);
    }
    
    /**
     * The text must include the time part; a date alone fails to parse and gives null.
     */
    public static Date parseDateTime(String strDateTime) {
        return parseDate(strDateTime, DEFAULT_DATETIME_FORMAT);
    }
    
}
