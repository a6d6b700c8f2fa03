package app.url

import java.util.Locale

/**
 * Host names in one form: trimmed, lower case, without a leading "www.".
 */
object HostNormalizer {

    /**
     * Null when nothing is left of the host.
     */
    fun normalize(host: String): String? =
        host.trim().lowercase(Locale.ROOT).removePrefix("www.").takeIf { it.isNotEmpty() }
}
