package urlfilter

import app.catalog.GameSettingsAccessor

/**
 * Case-sensitive substring test. An empty tierList never matches, and any tierList entry found
 * anywhere in the URL counts.
 */
class UrlFilter(private val urlRepository: GameSettingsAccessor) {
    /** True if the URL contains any of the repository's entries. */
    fun matchesAny(url: String): Boolean = urlRepository.tierList.any { url.contains(it) }
}
