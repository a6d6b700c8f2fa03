/*
 * Mutable holder for one HTTP exchange's result. isSuccess defers to StatusClassifier, so the
 * default statusCode of -1 reads as UNDEFINED and therefore unsuccessful.
 */
package app.network2

class HttpResponse {
    /** The http response code */
    var statusCode = -1
    var reason = ""

    var duration = 0L

    var startTime = 0L

    /** Response header */
    var headers: Map<String, List<String>> = emptyMap()

    /** The response body */
    var body: String? = null

    var error: Throwable? = null

    val isSuccess: Boolean
        get() = StatusClassifier.classify(statusCode) == StatusCategory.SUCCESS

    val bodySize: Long
        get() =
            if(body != null) {
                // Counts UTF-8 bytes rather than characters, so a body of "é" gives 2.
                body!!.toByteArray(Charsets.UTF_8)?.size?.toLong() ?: 0L
            } else {
                0L
            }
}
