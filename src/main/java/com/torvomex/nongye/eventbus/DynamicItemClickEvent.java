package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by BusinessItemHolder; handled by Dynamic1Fragment, Dynamic2Fragment,
 * Dynamic3Fragment and others.
 */
public class DynamicItemClickEvent {
    private int position;
    private int type;
    private int page;

    /**
     * All three are ints, so swapped arguments still compile. The order is position, type, page.
     */
    public DynamicItemClickEvent(int position, int type, int page) {
        this.position = position;
        this.type = type;
        this.page = page;
    }

    public int getPosition() {
        return position;
    }

    public int getType() {
        return type;
    }

    public int getPage() {
        return page;
    }
}
