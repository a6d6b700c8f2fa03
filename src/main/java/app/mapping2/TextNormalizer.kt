package app.mapping2

import app.util5.removeAccents

// Null becomes "NC"; spaces become underscores and the result is lower-cased.
fun String?.normalizeText(): String {
    // Null ends up as "nc", because the fallback is lower-cased as well.
    val source = (this ?: "NC").removeAccents()
    // Only plain spaces are replaced; tabs and other whitespace pass through.
    return source.replace(" ", "_").lowercase()
}
