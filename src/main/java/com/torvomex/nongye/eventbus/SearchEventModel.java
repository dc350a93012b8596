package com.torvomex.nongye.eventbus;

/**
 * EventBus event, handled by MyShopSupplyFragment, ProductRecommentFragment.
 */
public class SearchEventModel {
    /**
     * The search text, stored unchanged, including null or empty values.
     */
    private String content;

    public SearchEventModel(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
