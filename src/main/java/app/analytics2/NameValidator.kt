package app.analytics2

import java.util.Locale

/**
 * Names of event properties: the standard names the analytics sends and the rules a name must
 * follow. Names compare ignoring case, as [Property] does.
 */
object NameValidator {

    const val APP_PACKAGE = "app_id"
    const val APP_VERSION = "app_version"
    const val SCREEN_WIDTH = "device_screen_width"
    const val SCREEN_HEIGHT = "device_screen_height"
    const val OS = "os_group"
    const val OS_VERSION = "os_version"
    const val OS_NAME_VERSION = "os"
    const val DEVICE_MANUFACTURER = "device_manufacturer"
    const val DEVICE_MODEL = "device_model"
    const val TIMESTAMP = "device_timestamp_utc"
    const val LANGUAGE = "browser_language"
    const val COUNTRY = "browser_language_local"
    const val CONNECTION_TYPE = "connection_type"
    const val PLATFORM = "event_collection_platform"
    const val SDK_VERSION = "event_collection_version"

    /**
     * The key under which names are compared: lower case, independent of the default locale.
     */
    fun normalize(name: String): String = name.lowercase(Locale.ROOT)

    /**
     * True when the name matches one of the patterns.
     */
    fun matches(name: String, patterns: List<Regex>): Boolean = patterns.any { it.matches(name) }

    /**
     * Returns the normalized name; throws IllegalArgumentException when it breaks a naming rule.
     */
    fun validate(name: String): String {
        val normalized = normalize(name)
        require(!matches(normalized, NamePatterns.get())) { "Invalid property name: $name" }
        return normalized
    }

    /**
     * A rule matching the name, ignoring case.
     */
    fun of(name: String): Regex = Regex(Regex.escape(name), RegexOption.IGNORE_CASE)

    /**
     * The name as written in logs, marked when it breaks a naming rule.
     */
    fun describe(name: String): String =
        if (matches(name, NamePatterns.get())) "$name (invalid)" else name

    /**
     * Patterns of the names a property may not have: blank, not starting with a letter, holding
     * other characters than letters, digits and "_", or using a reserved prefix.
     */
    object NamePatterns {
        private val forbidden = listOf(
            Regex("\\s*"),
            Regex("[^A-Za-z].*", RegexOption.DOT_MATCHES_ALL),
            Regex(".*[^A-Za-z0-9_].*", RegexOption.DOT_MATCHES_ALL),
            Regex("(?i)(m_|visitor_).*", RegexOption.DOT_MATCHES_ALL),
        )

        fun get(): List<Regex> = forbidden
    }
}
