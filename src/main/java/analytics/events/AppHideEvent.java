/*
 * An event recording that the app was hidden. Its builder constructs it, and dispatching it only
 * writes one info log line.
 */
package analytics.events;

public final class AppHideEvent extends BaseEvent {

    public AppHideEvent(final AppHideBuilder builder) {
        super(builder);
    }

    @Override
    public void dispatch() {
        logger.info("App hide");
    }

    public static final class AppHideBuilder extends BaseEvent.Builder {

        public AppHideBuilder() {
            // Each hide builder passes the same fixed value, 2, to the base builder.
            super(2);
        }

        @Override
        public BaseEvent build() {
            return new AppHideEvent(this);
        }
    }
}
