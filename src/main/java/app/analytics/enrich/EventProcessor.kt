package app.analytics.enrich

import app.analytics2.Event

/**
 * Transforms or enriches a batch of [Event]s.
 *
 * @see EventProcessorChain for composing multiple processors.
 */
fun interface EventProcessor {
    /**
     * Returns the batch to pass on. An empty list leaves nothing for later processors.
     */
    fun process(events: List<Event>): List<Event>
}
