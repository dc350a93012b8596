package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by EpPurAndBuyItemHolder; handled by EpPsItemFragment,
 * EpPurchaseAndSaleFragment.
 */
public class ConfirmEvent {
    private int position;
    private String type;

    /**
     * Neither value is checked here. Handlers give position and type their meaning.
     */
    public ConfirmEvent(int position, String type) {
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
