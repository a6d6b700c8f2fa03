package eventsource

import okhttp3.Response

/**
 * Callback for Server-Sent Event (SSE) responses. Extend this to process incoming SSE messages.
 */
abstract class EventSourceListener {

    /** Invoked when a new event source is ready to accept messages.  */
    abstract fun onOpen(eventSource: EventSource)

    /** Invoked when a new SSE is received.  */
    abstract fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String)

    /**
     * Invoked when the event source fails.
     *
     * @param t The exception that caused the failure, or null if no exception was thrown.
     * @param response The HTTP response that caused the failure, or null if no response was received.
     */
    abstract fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?)

    /** Invoked with the [response] received by the event source.  */
    abstract fun onResponse(eventSource: EventSource, response: Response)
}
