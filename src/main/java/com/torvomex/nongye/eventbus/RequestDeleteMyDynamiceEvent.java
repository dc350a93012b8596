/*
 * EventBus delivers events by class, so these three nested classes let each subscriber receive
 * only the kind of deletion it handles, even though every one of them holds just a row position.
 */
package com.torvomex.nongye.eventbus;

/**
 * Delete requests from the "my posts" lists; each nested event carries the row position.
 */
public class RequestDeleteMyDynamiceEvent {
    public static class Comment {
        private int position;

        public Comment(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class Dynamic {
        private int position;

        public Dynamic(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class ShakeGoods {
        private int position;

        public ShakeGoods(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }
}
