/*
 * Holds a summary score and day total plus a per-day list; each getter returns its field unchanged
 * and nothing in the class assigns one, so a key missing from the JSON reads as null.
 */
package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Server data of Api.sign; fields are named as the JSON keys.
 */
public class SignModel {
    private String score;
    private String total_day;
    private List<WeekListBean> week_list;

    public String getScore() {
        return score;
    }

    public String getTotal_day() {
        return total_day;
    }

    public List<WeekListBean> getWeek_list() {
        return week_list;
    }

    /**
     * One entry per day; is_sign and is_today are strings, so callers compare text rather than
     * booleans.
     */
    public static class WeekListBean {
        private String date;
        private String is_sign;
        private String is_today;
        private String score;

        public String getDate() {
            return date;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public String getIs_today() {
            return is_today;
        }

        public String getScore() {
            return score;
        }
    }
}
