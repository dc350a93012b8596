/*
 * Models a home feed block whose top level mixes article fields with a data_list of
 * ParentDataListBean entries, and defines row types that are filled through setters.
 * ParentDataListBean holds every field of the ad, product, sale, short-video and video rows'
 * DataListBean types except duration, which only the short-video row has. MultiplyArticleModel
 * repeats the top-level fields minus mark and data_list. Moving data from a parsed block into a
 * row means copying values field by field, because the nested DataListBean and UserBean types are
 * distinct classes and none is assignable to another.
 */
package com.torvomex.nongye.models.home;

import java.util.List;

/**
 * Home feed block (mark picks the kind); the nested Multiply*Model classes are the rows built from
 * it.
 */
public class HomeMultiplyModel {
    /**
     * agc_name and create_time appear only at this level and in MultiplyArticleModel; no list row
     * type carries them.
     */
    private String agc_name;
    private String create_time;
    /**
     * Entries share one wide type; fields that the block's kind does not use are simply left
     * unset.
     */
    private List<ParentDataListBean> data_list;
    private String id;
    private String image;
    /**
     * A raw String; there are no constants for its values and no checks on them in this class.
     */
    private String mark;
    private String share_desc;
    private String share_title;
    private String share_url;
    private String title;
    private String views;
    private String web_url;

    public String getAgc_name() {
        return agc_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public List<ParentDataListBean> getData_list() {
        return data_list;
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

    public String getShare_desc() {
        return share_desc;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getViews() {
        return views;
    }

    public String getWeb_url() {
        return web_url;
    }

    /**
     * The same ten fields as the top level without mark and data_list, each with a getter and
     * setter, so an instance can be filled by copying the block's values one by one.
     */
    public static class MultiplyArticleModel {
        private String agc_name;
        private String create_time;
        private String id;
        private String image;
        private String share_desc;
        private String share_title;
        private String share_url;
        private String title;
        private String views;
        private String web_url;

        public String getAgc_name() {
            return agc_name;
        }

        public void setAgc_name(String agc_name) {
            this.agc_name = agc_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getShare_desc() {
            return share_desc;
        }

        public void setShare_desc(String share_desc) {
            this.share_desc = share_desc;
        }

        public String getShare_title() {
            return share_title;
        }

        public void setShare_title(String share_title) {
            this.share_title = share_title;
        }

        public String getShare_url() {
            return share_url;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getViews() {
            return views;
        }

        public void setViews(String views) {
            this.views = views;
        }

        public String getWeb_url() {
            return web_url;
        }

        public void setWeb_url(String web_url) {
            this.web_url = web_url;
        }
    }

    /**
     * Ad row list: a title plus DataListBean entries whose five fields all exist under the same
     * names in ParentDataListBean.
     */
    public static class MultiplyLnAdModel {
        private List<DataListBean> data_list;
        private String title;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        /**
         * Stores the given list reference, so later changes to that list show through
         * getData_list.
         */
        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * activity_name, android_param and ad_link sit side by side; which one is followed on a
         * tap is not decided here.
         */
        public static class DataListBean {
            private String activity_name;
            private String ad_link;
            private String android_param;
            private String image;
            private String title;

            public String getActivity_name() {
                return activity_name;
            }

            public void setActivity_name(String activity_name) {
                this.activity_name = activity_name;
            }

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            public String getAndroid_param() {
                return android_param;
            }

            public void setAndroid_param(String android_param) {
                this.android_param = android_param;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * Has no fields or methods, so an instance carries nothing beyond its class.
     */
    public static class MultiplyOtherAdModel {
    }

    /**
     * Product row list: a title plus entries with article_id, image and title.
     */
    public static class MultiplyProductModel {
        private List<DataListBean> data_list;
        private String title;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * article_id, image and title match ParentDataListBean getters of the same names one to
         * one.
         */
        public static class DataListBean {
            private String article_id;
            private String image;
            private String title;

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    /**
     * Sale row list: a title plus entries that each describe one sale with brand, category, place,
     * price and weight.
     */
    public static class MultiplySaleModel {
        private List<DataListBean> data_list;
        private String title;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * All seven values are Strings, so a unit_price such as "2.50" must be parsed before any
         * arithmetic.
         */
        public static class DataListBean {
            private String brand;
            private String category_name;
            private String city;
            private String province;
            /**
             * Compared as text, so ids "07" and "7" count as different.
             */
            private String sale_id;
            private String unit_price;
            private String weight;

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getCategory_name() {
                return category_name;
            }

            public void setCategory_name(String category_name) {
                this.category_name = category_name;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getSale_id() {
                return sale_id;
            }

            public void setSale_id(String sale_id) {
                this.sale_id = sale_id;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public void setUnit_price(String unit_price) {
                this.unit_price = unit_price;
            }

            public String getWeight() {
                return weight;
            }

            public void setWeight(String weight) {
                this.weight = weight;
            }
        }
    }

    /**
     * Short-video row list; its entries are the only row type with a duration field.
     */
    public static class MultiplyShortVideoListModel {
        private List<DataListBean> data_list;
        private String title;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Of the five fields, coverUrl, description, user and views have same-named getters in
         * ParentDataListBean; duration is not among them.
         */
        public static class DataListBean {
            private String coverUrl;
            private String description;
            private String duration;
            private UserBean user;
            private String views;

            public String getCoverUrl() {
                return coverUrl;
            }

            public void setCoverUrl(String coverUrl) {
                this.coverUrl = coverUrl;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getDuration() {
                return duration;
            }

            public UserBean getUser() {
                return user;
            }

            /**
             * Takes this class's own UserBean, so a ParentDataListBean.UserBean has to be rebuilt
             * through setAvatarUrl and setUserName before it can be stored here.
             */
            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getViews() {
                return views;
            }

            public void setViews(String views) {
                this.views = views;
            }

            /**
             * Separate from ParentDataListBean.UserBean despite identical fields; neither type can
             * be assigned to the other.
             */
            public static class UserBean {
                private String avatarUrl;
                private String userName;

                public String getAvatarUrl() {
                    return avatarUrl;
                }

                public void setAvatarUrl(String avatarUrl) {
                    this.avatarUrl = avatarUrl;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }

    /**
     * Video row list; its entries hold only an ad_link and an image.
     */
    public static class MultiplyVideoModel {
        private List<DataListBean> data_list;
        private String title;

        public List<DataListBean> getData_list() {
            return data_list;
        }

        public void setData_list(List<DataListBean> data_list) {
            this.data_list = data_list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public static class DataListBean {
            /**
             * ad_link also appears in the ad rows, but the two rows' DataListBean types are still
             * separate classes.
             */
            private String ad_link;
            private String image;

            public String getAd_link() {
                return ad_link;
            }

            public void setAd_link(String ad_link) {
                this.ad_link = ad_link;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }

    /**
     * The single wide entry type for data_list: it holds the fields of every row kind at once,
     * with image used by the ad, product and video rows and title by the ad and product rows.
     */
    public static class ParentDataListBean {
        private String activity_name;
        private String ad_link;
        private String android_param;
        private String article_id;
        private String brand;
        private String category_name;
        private String city;
        private String coverUrl;
        private String description;
        private String image;
        private String province;
        /**
         * A String id, so "07" and "7" do not match when compared.
         */
        private String sale_id;
        private String title;
        private String unit_price;
        /**
         * Its nested UserBean is a separate type from the short-video row's UserBean.
         */
        private UserBean user;
        private String views;
        private String weight;

        public String getActivity_name() {
            return activity_name;
        }

        public String getAd_link() {
            return ad_link;
        }

        public String getAndroid_param() {
            return android_param;
        }

        /**
         * Matches setArticle_id on MultiplyProductModel.DataListBean under the same name.
         */
        public String getArticle_id() {
            return article_id;
        }

        public String getBrand() {
            return brand;
        }

        public String getCategory_name() {
            return category_name;
        }

        public String getCity() {
            return city;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }

        public String getProvince() {
            return province;
        }

        public String getSale_id() {
            return sale_id;
        }

        public String getTitle() {
            return title;
        }

        public String getUnit_price() {
            return unit_price;
        }

        public UserBean getUser() {
            return user;
        }

        public String getViews() {
            return views;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Holds avatarUrl and userName with getters only; both have to be copied by hand into the
         * short-video row's UserBean.
         */
        public static class UserBean {
            private String avatarUrl;
            private String userName;

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
