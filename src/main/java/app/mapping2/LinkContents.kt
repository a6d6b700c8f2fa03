package app.mapping2

import fr.taltanix.tech.api.service.hasard.pages.model.LinkContent
import fr.taltanix.tech.api.service.hasard.pages.model.LinkEither

import java.util.regex.Pattern

/**
 * Needs a scheme followed by "://", so "mailto:x" is rejected.
 */
private val URL_PATTERNS: List<Pattern> = listOf(Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*"))

/**
 * Only the first list entry is checked; a later valid link is never used.
 */
fun LinkEither.findContent(): LinkContent? {
    val content = when (this) {
        is LinkEither.LinkAsList -> links.firstOrNull()?.content
        is LinkEither.LinkSingle -> this.content
    }
    return content?.takeIf { it.hasValidUri() }
}

fun LinkContent.hasValidUri(): Boolean {
    val uri = this.uri ?: return false
    if (uri.isEmpty()) return false
    return URL_PATTERNS.any { it.matcher(uri).matches() }
}
