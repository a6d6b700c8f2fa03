package app.network2

/** Executes HTTP requests and returns their responses */
interface HttpClient {
    /**
     * Sends data with the request; options carry endpoint, headers and timeouts.
     */
    fun get(options: RequestOptions): HttpResponse
    fun post(options: RequestOptions, data: ByteArray): HttpResponse
}
