package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by QueryTrackSelectDateActivity; handled by BidPubPurchaseActivity,
 * ProductDetailActivity, QueryCarActivity and others.
 */
public class LogisticsChooseDataEvent {
    private String startDate;
    private String endDate;

    /**
     * Both dates are unparsed strings, so swapped arguments compile. The order is start, then end.
     */
    public LogisticsChooseDataEvent(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
