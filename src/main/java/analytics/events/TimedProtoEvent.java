package analytics.events;

import kotlin.jvm.internal.Intrinsics;

import url.lists.ListsEntry;
import url.lists.ListsItem;
import url.lists.ListsMessage;
import url.lists.ListsRequest;

/**
 * A protobuf-backed event with an explicit timestamp that it sets when it is constructed.
 */
public final class TimedProtoEvent extends ProtoEvent {
    public TimedProtoEvent(long j) {
        setTimestamp(j);
    }

    @Override
    public ListsMessage toProto() {
        // The request builder is looked up through its "newBuilder()" method. It gets one entry
        // that carries this event's value.
        ListsRequest invoke = ProtoReflection.invoke("newBuilder()", ListsRequest.Companion);
        ListsEntry.Companion companion = ListsEntry.Companion;
        ListsItem.Builder builder = ListsItem.newBuilder();
        ListsEntry entry = companion.create(builder);
        entry.setValue(getValue());
        invoke.setEntry(entry.build());
        return invoke.build();
    }

    public String toString() {
        // Each call rebuilds the message, so the text always reflects the current value.
        String listsMessage = toProto().toString();
        Intrinsics.checkNotNullExpressionValue(listsMessage, "toProto().toString()");
        return listsMessage;
    }
}
