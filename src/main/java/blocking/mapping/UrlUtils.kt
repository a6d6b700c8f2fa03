/*
 * Strips the scheme, and anything from the first '?' or '#' onward, off a URL string.
 */
package blocking.mapping

fun String.stripSchemeAndQuery(): String {
    val schemePos = indexOf("://")
    val start = if (schemePos >= 0) (schemePos + 3).coerceAtMost(length) else 0

    val endCandidates = listOfNotNull(
        indexOf('?').takeIf { it >= 0 },
        indexOf('#').takeIf { it >= 0 }
    )

    return when {
        endCandidates.isNotEmpty() -> endCandidates.min().let { end -> substring(if (start <= end) start else 0, end) }
        start > 0 -> substring(start)
        else -> this
    }
}
