/*
 * Carries a row position and an action type string from a supply list row to its handler; both are
 * fixed at construction.
 */
package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by MyShopSupplyViewHolder; handled by MyShopSupplyFragment.
 */
public class OperatorSaleEvent {
    private int position;
    private String type;

    public OperatorSaleEvent(int position, String type) {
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
