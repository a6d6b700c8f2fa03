/*
 * An event with type code 29 that carries a screen name set on its builder; dispatch logs that
 * name.
 */
package analytics.events;

public final class ScreenEvent extends BaseEvent {
    public final String etrScreenName;

    public ScreenEvent(ScreenEventBuilder screenEventBuilder) {
        super(screenEventBuilder);
        this.etrScreenName = screenEventBuilder.etrScreenName;
    }

    @Override
    public final void dispatch() {
        BaseEvent.logger.info("EtrScreenEvent - " + this.etrScreenName);
    }

    public static final class ScreenEventBuilder extends BaseEvent.Builder {

        /**
         * Stays null unless assigned before build(), in which case the log line shows "null".
         */
        public String etrScreenName;

        public ScreenEventBuilder() {
            super(29);
        }

        @Override
        public final BaseEvent build() {
            return new ScreenEvent(this);
        }
    }
}
