/*
 * An event with type code -1 whose dispatch only writes a "No Op" log line, usable wherever an
 * event is required but nothing should happen.
 */
package analytics.events;

public final class NoOpEvent extends BaseEvent {
    public NoOpEvent(NoOpEventBuilder noOpEventBuilder) {
        super(noOpEventBuilder);
    }

    @Override
    public final void dispatch() {
        BaseEvent.logger.info("No Op");
    }

    public static final class NoOpEventBuilder extends BaseEvent.Builder {
        public NoOpEventBuilder() {
            super(-1);
        }

        @Override
        public final BaseEvent build() {
            return new NoOpEvent(this);
        }
    }
}
