/*
 * Groups service entries under one name: each DataListBean carries an id, name, image, url, mark,
 * and an activity name with an android parameter. All values are Strings read through getters.
 */
package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Server data of Api.server_all; fields are named as the JSON keys.
 */
public class HomeAllServiceModel {
    private List<DataListBean> data_list;
    private String name;

    public List<DataListBean> getData_list() {
        return data_list;
    }

    public String getName() {
        return name;
    }

    /**
     * One service entry; activity_name and android_param sit alongside url, and which of them a
     * caller uses is not decided here.
     */
    public static class DataListBean {
        private String activity_name;
        private String android_param;
        private String id;
        private String image;
        /**
         * A plain String with no values fixed in this class.
         */
        private String mark;
        private String name;
        private String url;

        public String getActivity_name() {
            return activity_name;
        }

        public String getAndroid_param() {
            return android_param;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMark() {
            return mark;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
