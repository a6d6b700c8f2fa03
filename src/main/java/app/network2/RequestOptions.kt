/*
 * Per-request endpoint, headers and connect and read timeouts, with defaults.
 */
package app.network2

class RequestOptions(
    val endpoint: String,
    val headers: Map<String, String> = mapOf(),
    val timeoutConnect: Int = 1000,
    val timeoutRead: Int = 10000
) {}
