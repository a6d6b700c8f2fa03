/*
 * Picks a link's content, taking the first entry of a list link or a single link's own content,
 * and keeps it only when its uri passes validation.
 */
package app.mapping2

import fr.taltanix.tech.api.service.hasard.pages.model.LinkContent
import fr.taltanix.tech.api.service.hasard.pages.model.LinkEither

import java.util.regex.Pattern

private val URL_PATTERNS: List<Pattern> = listOf(Pattern.compile("^[a-zA-Z][a-zA-Z0-9+.-]*://.*"))

object LinkContents {
    fun findContent(link: LinkEither): LinkContent? {
        // An empty list link gives null content, so the result is null.
        val content = when (link) {
            is LinkEither.LinkAsList -> link.links.firstOrNull()?.content
            is LinkEither.LinkSingle -> link.content
        }
        return content?.takeIf { hasValidUri(it) }
    }

    fun hasValidUri(content: LinkContent): Boolean {
        val uri = content.uri ?: return false
        if (uri.isEmpty()) return false
        return URL_PATTERNS.any { it.matcher(uri).matches() }
    }
}
