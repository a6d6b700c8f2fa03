/*
 * Contract for mapping a crash-report raw event to another raw event.
 */
package mapping

import crash.report.RawEvent

interface EventMapper {

    fun map(rawEvent: RawEvent): RawEvent
}
