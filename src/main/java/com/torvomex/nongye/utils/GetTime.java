/*
 * A single shared instance formats dates by a numeric type code, parses date text into epoch
 * seconds, and tells whether a call came too soon after the previous one. The timing check keeps
 * its last timestamp in the instance, so every caller shares it.
 */
package com.torvomex.nongye.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化、日期转时间戳、防重复点击
 */
public class GetTime {
    private volatile static GetTime instance = null;
    private long lastClickTime;

    private GetTime() {
    }

    public static GetTime getInstance() {
        if (instance == null) {
            synchronized (GetTime.class) {
                if (instance == null) {
                    instance = new GetTime();
                }
            }
        }
        return instance;
    }

    /**
     * 按类型格式化：4 年月日 yyyy-MM-dd，7 年月 yyyy-MM，8 年 yyyy
     */
    public String Format(Date date, int type) {
        // A new SimpleDateFormat is built per call because that class is not safe to share across
        // threads.
        return new SimpleDateFormat(pattern(type), Locale.CHINA).format(date);
    }

    /**
     * 当前时间按类型格式化：2 为 yyyyMMdd（可转成数字的日期，用作浏览记录的日期）
     */
    public String FormatTime(int type) {
        return Format(new Date(), type);
    }

    /**
     * Any type other than 2, 7 or 8, including 4, falls back to yyyy-MM-dd.
     */
    private String pattern(int type) {
        switch (type) {
            case 2:
                return "yyyyMMdd";
            case 7:
                return "yyyy-MM";
            case 8:
                return "yyyy";
            case 4:
            default:
                return "yyyy-MM-dd";
        }
    }

    /**
     * "yyyy-MM-dd" 转时间戳（秒）
     */
    public String dateToStampYMD(String date) {
        return dateToStamp(date, "yyyy-MM-dd");
    }

    /**
     * "yyyy-MM" 转时间戳（秒）
     */
    public String dateToStampYM(String date) {
        return dateToStamp(date, "yyyy-MM");
    }

    /**
     * "yyyy" 转时间戳（秒）
     */
    public String dateToStampY(String date) {
        return dateToStamp(date, "yyyy");
    }

    /**
     * Unparsable text gives "", so the caller sends an empty value.
     */
    private String dateToStamp(String date, String pattern) {
        try {
            // Parsing uses the device's default time zone and may stop before the end of the text,
            // ignoring anything after the pattern.
            Date d = new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
            // Milliseconds are divided by 1000 with truncation, so the result is whole seconds.
            return String.valueOf(d.getTime() / 1000);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * 距上次调用不到 time 毫秒时返回 true（如连按两次返回键退出）
     */
    public boolean isFastDoubleClick(long time) {
        // On the first call lastClickTime is 0, so the difference is huge and the result is false.
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < time;
        // The timestamp is updated even when the call is rejected, so the window always counts
        // from the latest call.
        lastClickTime = now;
        return fast;
    }
}
