/*
 * Prepares strings and link data coming from the CMS for display. cleanupMarkers runs the public
 * helpers in a fixed order: legal-notice exponent markers, then generic exponent markers, then
 * non-breaking spaces, then bold and break rewriting, then removal of every tag except strong and
 * sup. getAction and getDeeplinkAction take the first usable link from either a single link or a
 * typed list. The two name helpers lowercase text and fold accented Latin letters to plain
 * letters.
 */
package fr.taltanix.appfdj.common.core.utils

import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEither
import fr.taltanix.appfdj.common.core.data.common.api.KNLinkTypeEnum
import java.util.Locale

class KNDrupalHelper : KNDrupalHelperProtocol {

    /**
     * Null or empty input gives "". Steps run innermost first: legal-notice exponents, then
     * generic exponents, then &nbsp;, then <b>/<br> rewriting before tag stripping, so bold text
     * and line breaks survive as <strong> and newlines.
     */
    override fun cleanupMarkers(str: String?, mentions: Map<String, String>): String {
        return str?.takeIf { it.isNotEmpty() }?.let {
            removeHtmlMarker(
                replaceHtmlMarker(
                    replaceInsesableSpace(
                        replaceLegalMentionExponents(
                            replaceLegalMentionExponents(
                                mentions,
                                it
                            )
                        )
                    )
                )
            )
        } ?: ""
    }

    /**
     * Returns null when nothing qualifies. A single link needs both a non-empty title and a
     * non-empty uri. A list yields its first LINK-typed entry whose content has both, and that
     * entry's text and background colours are passed on. Titles are cleaned with the default empty
     * mentions map.
     */
    override fun getAction(action: KNLinkEither): KNDrupalClickActionProxy? {
        return when (action) {
            is KNLinkEither.KNLinkSingle -> {
                    action
                        .link
                        ?.takeIf { !it.title.isNullOrEmpty() && !it.uri.isNullOrEmpty() }
                        ?.let {
                            KNDrupalClickActionProxy(cleanupMarkers(it.title), it.uri!!, it.drupalName)
                        }
            }
            is KNLinkEither.KNLinkAsList -> {
                    action
                        .link
                        .firstOrNull { it.type == KNLinkTypeEnum.LINK &&
                                !it.content?.title.isNullOrEmpty() &&
                                !it.content?.uri.isNullOrEmpty() }
                        ?.let { link ->
                            val content = link.content!!
                            KNDrupalClickActionProxy(cleanupMarkers(content.title ?: ""),
                                content.uri!!,
                                content.drupalName,
                                link.textColor,
                                link.backgroundColor)
                        }
            }
        }
    }

    /**
     * Uses the same selection as getAction but requires only a non-empty uri. A list entry with a
     * uri and no title is therefore returned here even though getAction skips it.
     */
    override fun getDeeplinkAction(action: KNLinkEither): String? {
        return when (action) {
            is KNLinkEither.KNLinkSingle -> {
                    action.link?.takeIf { !it.uri.isNullOrEmpty() }?.uri
            }
            is KNLinkEither.KNLinkAsList -> {
                    action
                        .link
                        .firstOrNull { it.type == KNLinkTypeEnum.LINK &&
                                !it.content?.uri.isNullOrEmpty() }
                        ?.content?.uri
            }
        }
    }

    // Strips every HTML tag except <strong> and <sup>
    fun removeHtmlMarker(str: String): String {
        // Tags are compared in lowercase, so <STRONG> is also kept. A tag with attributes, such as
        // <sup class="a">, does not match and is removed. Each replace removes every copy of that
        // tag text at once, so later duplicate matches change nothing.
        return Regex("<[^>]*>").findAll(str)
            .filterNot {
                val tag = it.value.lowercase(Locale.ROOT)
                tag == "</strong>" || tag == "<strong>" || tag == "<sup>" || tag == "</sup>"
            }
            .fold(str) { accStr, marker ->
                accStr.replace(marker.value, "")
            }
    }

    /**
     * Example: "Élan Café" lowercases to "élan café" and then becomes "elan_cafe". Lowercasing
     * first lets uppercase accented letters hit the lowercase ranges. Letters outside those
     * ranges, such as ñ, are kept. Only plain spaces become underscores.
     */
    override fun replaceDrupalNameMarker(str: String): String {
        var intermediateExp = str
        // Each regex is paired by index with replaceNames, so the two lists must keep the same
        // order and length.
        val replaceRegexes = listOf(
            Regex("[\u00E0-\u00E5]"), Regex("[\u00E7]"),
            Regex("[\u00E8-\u00EB]"), Regex("[\u00EC-\u00EF]"),
            Regex("[\u00F2-\u00F6]"), Regex("[\u00F9-\u00FC]")
        )
        val replaceNames = listOf("a", "c", "e", "i", "o", "u")
        intermediateExp = intermediateExp.lowercase(Locale.ROOT)
        replaceRegexes.forEachIndexed { index, regex ->
            intermediateExp = regex.replace(intermediateExp,replaceNames[index])
        }
        intermediateExp.replace(" ", "_").let {
            return it
        }
    }

    /**
     * Accents are folded as in replaceDrupalNameMarker, but spaces are kept. Because whitespace is
     * collapsed before removal, "Loto & Co." becomes "loto  co", with two spaces left where the &
     * was.
     */
    override fun replaceDrupalSpecialCharMarker(str: String): String {
        var intermediateExp = str
        val replaceRegexes = listOf(
            Regex("[\u00E0-\u00E5]"), Regex("[\u00E7]"),
            Regex("[\u00E8-\u00EB]"), Regex("[\u00EC-\u00EF]"),
            Regex("[\u00F2-\u00F6]"), Regex("[\u00F9-\u00FC]")
        )
        val spaceRegex = "\\s+".toRegex()
        val specialRegex = "[\$&+:;=\\\\?@#|/<>.^*()%-]".toRegex()
        val replaceNames = listOf("a", "c", "e", "i", "o", "u")
        intermediateExp = intermediateExp.lowercase(Locale.ROOT)
        replaceRegexes.forEachIndexed { index, regex -> intermediateExp = intermediateExp.replace(regex, replaceNames[index]) }
        // Whitespace runs collapse to a single space, then special characters are dropped
        return specialRegex.replace(spaceRegex.replace(intermediateExp, " "), "")
    }

    /**
     * Matching is exact and case-sensitive, so <B> and <br/> are not converted and are later
     * stripped by removeHtmlMarker.
     */
    fun replaceHtmlMarker(str: String): String {
        return str.replace("<b>","<strong>")
            .replace("</b>","</strong>")
            .replace("<br>","\n")
    }

    fun replaceInsesableSpace(str: String): String {
        return str.replace("&nbsp;","\u00A0")
    }

    /**
     * "[exponent:key:value]" becomes "<sup>value</sup>" and the key is ignored. Both groups are
     * lazy, so the value stops at the first "]". A marker with an empty value is left as is.
     */
    fun replaceLegalMentionExponents(str: String): String {
        return Regex("""\[exponent:(.*?):(.*?)]""").findAll(str)
            .constrainOnce()
            .filter { it.groups.size >= 2 }
            .fold(str) { accStr, exponent ->
                val content = exponent.groups[2]?.value
                val fullText = exponent.groups[0]?.value
                if (content?.isNotEmpty() == true && fullText?.isNotEmpty() == true) {
                    accStr.replace(
                        fullText,
                        "<sup>$content</sup>"
                    )
                } else {
                    accStr
                }
            }
    }

    /**
     * "[legal_notice:legal_notice_12:exponent]" with exponents {"12": "(1)"} becomes
     * "<sup>(1)</sup>". Identifiers missing from the map leave the marker unchanged, and the
     * generic exponent step does not match it either.
     */
    fun replaceLegalMentionExponents(exponents: Map<String, String>, str: String): String {
        val regex = Regex("""\[legal_notice:legal_notice_([A-Za-z0-9]+):exponent]""")
        return regex.findAll(str)
            .constrainOnce()
            .filter { it.groups.size >= 2 }
            .fold(str) { accStr, mention ->
                val identifier = mention.groups[1]?.value
                if (identifier != null && identifier.isNotEmpty() && exponents[identifier] != null) {
                    mention.let {
                        accStr.replace(
                            it.value,
                            "<sup>${exponents[identifier]}</sup>"
                        )
                    }
                } else {
                    accStr
                }
            }
    }

    companion object
}
