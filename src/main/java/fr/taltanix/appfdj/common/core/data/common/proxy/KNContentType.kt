/*
 * Pairs a media type with its subtype, such as application and json.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

data class KNContentType(
    val contentType: String,
    val contentSubtype: String
)
