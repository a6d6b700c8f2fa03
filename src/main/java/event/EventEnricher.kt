/*
 * Normalizes a raw event's name and replaces its extra with data looked up from the original name.
 */
package event

import crash.report.RawEvent
import utils.EventUtils

class EventEnricher {

    fun enrich(rawEvent: RawEvent): RawEvent = rawEvent.copy(
        eventName = EventUtils.normalizeName(rawEvent.eventName),
        extra = EventUtils.extraFor(rawEvent.eventName)
    )

}
