/*
 * Carries a category's spot-price data: article and category ids, category name, comment count,
 * share title, description and url, a list of regional price rows and a list of dated price pairs.
 * max and min are the only int fields; every other value is a String or a nested list. All types
 * expose getters only.
 */
package com.torvomex.nongye.models.counts;

import java.util.List;

/**
 * Server data of Api.getSpotGoods; fields are named as the JSON keys.
 */
public class SpotCountModel {
    private String article_id;
    private String category_id;
    private String category_name;
    private String comments;
    private List<ListBean> list;
    /**
     * As ints, max and min read as 0 when unset, which cannot be told apart from a real value of
     * 0.
     */
    private int max;
    private int min;
    private String share_desc;
    private String share_title;
    private String share_url;
    /**
     * Each YearBean pairs today's and yesterday's price under one create_time.
     */
    private List<YearBean> year;

    public String getArticle_id() {
        return article_id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getComments() {
        return comments;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<YearBean> getYear() {
        return year;
    }

    /**
     * One region's row: today's price, its difference, and difference_color, a color string for
     * that difference passed through as sent.
     */
    public static class ListBean {
        private String category_name;
        private String difference;
        private String difference_color;
        private String region;
        private String today_price;

        public String getCategory_name() {
            return category_name;
        }

        public String getDifference() {
            return difference;
        }

        public String getDifference_color() {
            return difference_color;
        }

        public String getRegion() {
            return region;
        }

        public String getToday_price() {
            return today_price;
        }
    }

    /**
     * Prices stay Strings, so comparing today with yesterday, such as "5.2" against "5.0", means
     * parsing both first.
     */
    public static class YearBean {
        private String create_time;
        private String today_price;
        private String yesterday_price;

        public String getCreate_time() {
            return create_time;
        }

        public String getToday_price() {
            return today_price;
        }

        public String getYesterday_price() {
            return yesterday_price;
        }
    }
}
