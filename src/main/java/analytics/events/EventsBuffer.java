/*
 * Appends tracked events to the events list owned by an EventsProvidersManager, so events gathered
 * here land in that manager's shared state.
 */
package analytics.events;

import kotlin.jvm.internal.Intrinsics;

public final class EventsBuffer {
    public final EventsProvidersManager eventsProvidersManager;

    public EventsBuffer(EventsProvidersManager eventsProvidersManager) {
        Intrinsics.checkNotNullParameter(eventsProvidersManager, "eventsProvidersManager");
        this.eventsProvidersManager = eventsProvidersManager;
    }

    public final void addEvent(TrackedEvent newEvent) {
        Intrinsics.checkNotNullParameter(newEvent, "newEvent");
        EventsProvidersManager manager = this.eventsProvidersManager;
        // Locks the manager itself, so adds are serialized with any other code synchronizing on
        // the same manager.
        synchronized (manager) {
            Intrinsics.checkNotNullParameter(newEvent, "event");
            manager.events.add(newEvent);
        }
    }
}
