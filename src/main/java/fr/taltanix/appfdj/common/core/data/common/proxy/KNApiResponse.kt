/*
 * Holds an HTTP status code with an optional body string and headers.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

data class KNApiResponse(
    val httpCode: Int,
    val value: String?,
    val headers: Map<String, String>?
)
