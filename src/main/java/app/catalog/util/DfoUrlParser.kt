package app.catalog.util

/**
 * Returns the path captured from a mock URL, or else the host letters followed by the
 * host number of a numbered URL, or an empty string when neither matches.
 */
fun String.resolveSiteName(): String = extractMockPath().ifEmpty {
    extractFdjSubdomain().ifEmpty { "" }
}

fun String.extractMockPath(): String =
    Regex("""^https://www.mock-host.example/(.+?)/?$""").find(this)?.groupValues?.get(1) ?: ""

fun String.extractFdjSubdomain(): String {
    val match = Regex("""https://www(\d+)\.([a-z]+)\.lottery\.example""").find(this) ?: return ""
    val digits = match.groupValues[1]
    val prefix = match.groupValues[2]
    return prefix + digits
}
