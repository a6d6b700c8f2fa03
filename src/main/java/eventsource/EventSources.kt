/*
 * Turns an OkHttpClient into an EventSource.Factory. Each factory call builds a RealEventSource
 * from the request and listener, calls connect(client) on it and returns it.
 */
package eventsource

import okhttp3.OkHttpClient
import okhttp3.Request
import sse.RealEventSource

object EventSources {
    @JvmStatic
    fun eventSourceFactory(client: OkHttpClient): EventSource.Factory =
        EventSource.Factory { request, listener ->
            newEventSource(client, request, listener)
        }

    private fun newEventSource(client: OkHttpClient, request: Request, listener: EventSourceListener): EventSource {
        var request = request
        // An Accept header the caller already set is kept; only requests without one go through a
        // with text/event-stream.
        if (request.header("Accept") == null) {
            request = request.newBuilder()
                .a("Accept", "text/event-stream")
                .build()
        }

        val eventSource = RealEventSource(request, listener)
        eventSource.connect(client)
        return eventSource
    }
}
