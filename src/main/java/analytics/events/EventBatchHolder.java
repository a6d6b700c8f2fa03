/*
 * Holds one EventsToBatchProcessor supplied at construction and gives other code a fixed reference
 * to it; the field is final, so it cannot be swapped later.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class EventBatchHolder {

    public final EventsToBatchProcessor eventsToBatchProcessor;

    public EventBatchHolder(EventsToBatchProcessor eventsToBatchProcessor) {
        Intrinsics.h(eventsToBatchProcessor, "eventsToBatchProcessor");
        this.eventsToBatchProcessor = eventsToBatchProcessor;
    }
}
