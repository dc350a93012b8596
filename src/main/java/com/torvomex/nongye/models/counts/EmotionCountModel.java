/*
 * Splits parsed vote data into a dated list (month) of rise, fall and steady values and a today
 * summary whose fall, rise and steady parts each hold one ratio string. Every numeric value
 * arrives as a String, so a chart or label has to parse it. All nested types are read-only.
 */
package com.torvomex.nongye.models.counts;

import java.util.List;

/**
 * Server data of Api.getEmotionCount; fields are named as the JSON keys.
 */
public class EmotionCountModel {
    private List<MonthBean> month;
    /**
     * A plain String flag; this class gives it no meaning and does not parse it.
     */
    private String stop_vote;
    private TodayBean today;

    public List<MonthBean> getMonth() {
        return month;
    }

    public String getStop_vote() {
        return stop_vote;
    }

    public TodayBean getToday() {
        return today;
    }

    /**
     * One dated entry; rise, fall and steady are three separate strings, not a parsed total.
     */
    public static class MonthBean {
        private String date;
        private String fall;
        private String rise;
        private String steady;

        public String getDate() {
            return date;
        }

        public String getFall() {
            return fall;
        }

        public String getRise() {
            return rise;
        }

        public String getSteady() {
            return steady;
        }
    }

    /**
     * Each of fall, rise and steady is its own small object with a single ratio, so a missing part
     * is null rather than a zero ratio.
     */
    public static class TodayBean {
        private FallBean fall;
        private RiseBean rise;
        private SteadyBean steady;

        public FallBean getFall() {
            return fall;
        }

        public RiseBean getRise() {
            return rise;
        }

        public SteadyBean getSteady() {
            return steady;
        }

        /**
         * FallBean, RiseBean and SteadyBean share one shape but are distinct types, so one cannot
         * stand in for another.
         */
        public static class FallBean {
            private String ratio;

            public String getRatio() {
                return ratio;
            }
        }

        public static class RiseBean {
            private String ratio;

            public String getRatio() {
                return ratio;
            }
        }

        public static class SteadyBean {
            private String ratio;

            public String getRatio() {
                return ratio;
            }
        }
    }
}
