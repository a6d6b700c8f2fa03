/*
 * Wraps a Locale so that equality, hashing and printing all use its language tag. The public
 * constructor resolves a tag through the shared resolver, and current reads the first entry of the
 * resolver's locale list.
 */
package locale

import java.util.Locale

class LocaleItem internal constructor(
    val locale: Locale,
) {

    val languageTag: String
        get() = locale.toLanguageTagString()

    @Suppress("MemberVisibilityCanBePrivate")
    constructor(languageTag: String) : this(LocaleResolverProvider.instance.resolveLanguageTag(languageTag))

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is LocaleItem) {
            return false
        }
        if (this === other) {
            return true
        }
        // Two items holding different Locale objects but the same tag count as equal.
        return languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    companion object {
        val current: LocaleItem
            get() = LocaleResolverProvider.instance.locales[0]
    }
}
