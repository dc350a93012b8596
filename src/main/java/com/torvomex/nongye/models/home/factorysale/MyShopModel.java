/*
 * Holds one shop-index response: flat String fields for contact, counts, level styling, sharing
 * and description, plus four lists of media entries. Every getter returns its field as stored and
 * the class never assigns or copies anything, so list getters hand out the deserialized list
 * itself and a caller that modifies it changes this model. A key absent from the JSON leaves its
 * field null, so callers need null checks before iterating lists or parsing counts.
 */
package com.torvomex.nongye.models.home.factorysale;

import java.util.List;

/**
 * Server data of Api.shop_index; fields are named as the JSON keys.
 */
public class MyShopModel {
    private String address;
    /**
     * browse_count, follow_count and review_count are text; Integer.parseInt on them throws
     * NumberFormatException for null or non-digit values.
     */
    private String browse_count;
    private String contact_phone;
    private String contact_real_name;
    private String follow_count;
    /**
     * follow_status and vip_status are kept as raw strings; the class gives no meaning to their
     * values, so callers compare against the text the server sends.
     */
    private String follow_status;
    private String level_color;
    private String level_title;
    private String review_count;
    private String server_desc;
    /**
     * Each of the four media lists uses its own bean type, though all four beans carry only a
     * path_url string, so a List of one bean type cannot be passed where another is declared.
     */
    private List<ServerImageBean> server_image;
    private List<ServerVideoBean> server_video;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String shop_category;
    private String shop_desc;
    private List<ShopImageBean> shop_image;
    private String shop_level;
    private String shop_logo_path;
    private String shop_name;
    private List<ShopVideoBean> shop_video;
    private String user_id;
    private String vip_status;

    public String getAddress() {
        return address;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_real_name() {
        return contact_real_name;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getFollow_status() {
        return follow_status;
    }

    public String getLevel_color() {
        return level_color;
    }

    public String getLevel_title() {
        return level_title;
    }

    public String getReview_count() {
        return review_count;
    }

    public String getServer_desc() {
        return server_desc;
    }

    public List<ServerImageBean> getServer_image() {
        return server_image;
    }

    public List<ServerVideoBean> getServer_video() {
        return server_video;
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

    public String getShop_category() {
        return shop_category;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public List<ShopImageBean> getShop_image() {
        return shop_image;
    }

    public String getShop_level() {
        return shop_level;
    }

    public String getShop_logo_path() {
        return shop_logo_path;
    }

    public String getShop_name() {
        return shop_name;
    }

    public List<ShopVideoBean> getShop_video() {
        return shop_video;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVip_status() {
        return vip_status;
    }

    /**
     * Single-field wrapper matching one element of server_image.
     */
    public static class ServerImageBean {
        private String path_url;

        public String getPath_url() {
            return path_url;
        }
    }

    public static class ServerVideoBean {
        private String path_url;

        public String getPath_url() {
            return path_url;
        }
    }

    public static class ShopImageBean {
        private String path_url;

        public String getPath_url() {
            return path_url;
        }
    }

    public static class ShopVideoBean {
        private String path_url;

        public String getPath_url() {
            return path_url;
        }
    }
}
