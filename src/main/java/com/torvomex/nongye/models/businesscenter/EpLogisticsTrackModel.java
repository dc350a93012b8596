/*
 * Read-only logistics track. It pairs an InfoBean, holding the transport number, creation time and
 * estimated time, with a list of LogListBean entries. Each entry has a time, a message, and a
 * latitude and longitude kept as strings.
 */
package com.torvomex.nongye.models.businesscenter;

import java.util.List;

/**
 * Server data of Api.epLogisticsTrack; fields are named as the JSON keys.
 */
public class EpLogisticsTrackModel {
    /**
     * This can be null, so a caller checks it before reading the transport number or times.
     */
    private InfoBean info;
    /**
     * The entries stay in the order they were filled in; nothing here sorts them by time.
     */
    private List<LogListBean> log_list;

    public InfoBean getInfo() {
        return info;
    }

    public List<LogListBean> getLog_list() {
        return log_list;
    }

    public static class InfoBean {
        private String create_time;
        private String estimate_time;
        private String transport_no;

        public String getCreate_time() {
            return create_time;
        }

        public String getEstimate_time() {
            return estimate_time;
        }

        public String getTransport_no() {
            return transport_no;
        }
    }

    public static class LogListBean {
        private String create_time;
        /**
         * Latitude and longitude are text, so a caller parses both before placing the point on a
         * map and skips entries where either is null.
         */
        private String location_latitude;
        private String location_longitude;
        private String message;

        public String getCreate_time() {
            return create_time;
        }

        public String getLocation_latitude() {
            return location_latitude;
        }

        public String getLocation_longitude() {
            return location_longitude;
        }

        public String getMessage() {
            return message;
        }
    }
}
