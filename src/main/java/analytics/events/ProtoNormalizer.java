/*
 * Declares a normalization step for a BaseEvent plus three hooks, each taking and returning a
 * BaseEvent builder, for commands, events and snapshots.
 */
package analytics.events;

public interface ProtoNormalizer {
    BaseEvent normalize(BaseEvent baseEvent);

    BaseEvent.BaseEventBuilder<?> prepareCommand(BaseEvent.BaseEventBuilder<?> baseEventBuilder);

    BaseEvent.BaseEventBuilder<?> prepareEvent(BaseEvent.BaseEventBuilder<?> baseEventBuilder);

    BaseEvent.BaseEventBuilder<?> prepareSnapshot(BaseEvent.BaseEventBuilder<?> baseEventBuilder);
}
