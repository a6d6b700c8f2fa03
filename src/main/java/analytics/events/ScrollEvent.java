/*
 * An event with type code 23 that records horizontal and vertical scroll deltas and a duration,
 * and writes all three to the log on dispatch.
 */
package analytics.events;

public final class ScrollEvent extends BaseEvent {
    /**
     * Copied from the builder with no sign or range check, so negative deltas pass through
     * unchanged.
     */
    public final int deltaX;
    public final int deltaY;
    public final long durationMillis;

    public ScrollEvent(ScrollEventBuilder scrollEventBuilder) {
        super(scrollEventBuilder);
        this.deltaX = scrollEventBuilder.deltaX;
        this.deltaY = scrollEventBuilder.deltaY;
        this.durationMillis = scrollEventBuilder.durationMillis;
    }

    @Override
    public final void dispatch() {
        BaseEvent.logger.info("Scroll - deltaX: " + this.deltaX + " - deltaY: " + this.deltaY + " - Duration: " + this.durationMillis);
    }

    public static final class ScrollEventBuilder extends BaseEvent.Builder {

        public int deltaX;

        public int deltaY;

        /**
         * 250 ms is used when the caller sets no duration; both deltas default to zero.
         */
        public long durationMillis = 250;

        public ScrollEventBuilder() {
            super(23);
        }

        @Override
        public final BaseEvent build() {
            return new ScrollEvent(this);
        }
    }
}
