/*
 * Builds media-type text and HTTP header pairs from KNDefaultContentTypeEnum and KNContentType
 * values, joining type and subtype with a slash. The String helpers treat the receiver as a
 * subtype under "application".
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

fun KNDefaultContentTypeEnum.formatString(): String =
    "${this.contentType.contentType}/${this.contentType.contentSubtype}"

fun KNDefaultContentTypeEnum.toAcceptHeader(): Pair<String, String> =
    "Accept" to this.formatString()

fun String.toApplicationAcceptHeader(): Pair<String, String> =
    "Accept" to "application/$this"

/**
 * For example, "json".toApplicationContentType() gives KNContentType("application", "json"), which
 * formatString renders as "application/json".
 */
fun String.toApplicationContentType(): KNContentType  =
    KNContentType(contentType = "application", contentSubtype = this)

fun String.toApplicationContentTypeHeader(): Pair<String, String> =
    "Content-Type" to "application/$this"

fun KNDefaultContentTypeEnum.toContentTypeHeader(): Pair<String, String> =
    "Content-Type" to this.formatString()

fun KNContentType.formatString(): String =
    "${this.contentType}/${this.contentSubtype}"

fun KNContentType.toAcceptHeader(): Pair<String, String> =
    "Accept" to this.formatString()

fun KNContentType.toContentTypeHeader(): Pair<String, String> =
    "Content-Type" to this.formatString()
