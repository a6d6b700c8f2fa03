package eventsource

import okhttp3.Request

/** A Server-Sent Events (SSE) implementation.  */
interface EventSource {

    /**
     * This has a single method, so a factory can be written as a lambda.
     */
    fun interface Factory {
        /** Creates a new [EventSource] using [request]. Events are delivered to [listener].  */
        fun newEventSource(request: Request, listener: EventSourceListener): EventSource
    }

    /** Cancels this event source.  */
    fun cancel()
}
