package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by ShopRecommendViewHolder; handled by ProductDetailActivity.
 */
public class ShowAttentionEvent {
    private String shop_id;

    /**
     * The shop id is kept as given; null is not rejected.
     */
    public ShowAttentionEvent(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_id() {
        return shop_id;
    }
}
