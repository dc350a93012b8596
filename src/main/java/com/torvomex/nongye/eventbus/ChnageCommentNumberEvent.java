package com.torvomex.nongye.eventbus;

/**
 * EventBus event, posted by NewBusinessDetailActivity, ProtocolActivity; handled by
 * Dynamic1Fragment, Dynamic2Fragment, Dynamic3Fragment and others.
 */
public class ChnageCommentNumberEvent {
    private int position;

    /**
     * The no-argument form sends position 0, the same as the first row.
     */
    public ChnageCommentNumberEvent() {
    }

    public ChnageCommentNumberEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
