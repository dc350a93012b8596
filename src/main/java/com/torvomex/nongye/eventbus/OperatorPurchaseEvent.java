package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by BidMyShopPcrchaseHolder, MyBiddingOrderViewHolder,
 * MyIntentionOrderViewHolder; handled by BidMyShopPurchaseFragment, MineTenderActivity,
 * MyBiddingActivity and others.
 */
public class OperatorPurchaseEvent {
    private int position;
    private String type;

    /**
     * Stored unchecked. The same fields as OperatorSaleEvent, but handlers tell them apart by
     * class.
     */
    public OperatorPurchaseEvent(int position, String type) {
        this.position = position;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public String getType() {
        return type;
    }
}
