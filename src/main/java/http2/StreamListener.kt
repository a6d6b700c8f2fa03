/*
 * Callbacks for a stream's request headers, response headers, body data and reset, each keyed by
 * stream id. NONE accepts every event and discards bodies.
 */
package http2

import okio.BufferedSource

interface StreamListener {
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * NONE consumes the data by skipping exactly byteCount bytes, which leaves source positioned
     * after this chunk.
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    companion object {
        /** Returns true for every call and discards any incoming data. */
        @JvmField
        val NONE: StreamListener = object : StreamListener{
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean {
                return true
            }

            override fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean {
                source.skip(byteCount.toLong())
                return true
            }

            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
            }

        }
    }
}
