package com.torvomex.nongye.retrofit.enity;

/**
 * Search keyword entry. k_count and is_hot stay strings; parse them before counting or ranking.
 */
public class HotKeywordModel {
    private String keyword;
    private String k_count;
    private String is_hot;
    private String key_type;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getK_count() {
        return k_count;
    }

    public void setK_count(String k_count) {
        this.k_count = k_count;
    }

    public String getKey_type() {
        return key_type;
    }

    public void setKey_type(String key_type) {
        this.key_type = key_type;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }
}
