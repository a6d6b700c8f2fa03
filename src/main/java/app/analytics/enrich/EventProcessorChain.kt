package app.analytics.enrich

import app.analytics2.Event

/**
 * Chains multiple [EventProcessor] instances and executes them sequentially.
 *
 * The output of one processor becomes the input of the next. If any processor returns
 * an empty list, downstream processors receive an empty list too.
 *
 * @param processors Ordered list of processors to execute.
 */
internal class EventProcessorChain(
    private val processors: MutableList<EventProcessor> = ArrayList()
) : MutableList<EventProcessor> by processors, EventProcessor {
    override fun process(events: List<Event>): List<Event> {
        // Processors run in list order. The chain is itself the mutable list, so adding or
        // removing entries changes the order. An empty chain returns the input unchanged.
        return processors.fold(events) { acc, processor -> processor.process(acc) }
    }
}
