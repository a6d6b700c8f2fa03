/*
 * Holds one editorial column element decoded with kotlinx.serialization, where each property is
 * nullable and takes its default when the key is absent. Equality, hashing and text form are
 * written by hand over all six properties.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
public class KNEditorialColumnElement(
    public val type: KNEditorialTypeEnum? = null,
    public val title: String? = null,
    public val text: String? = null,
    public val slides: List<KNSlide>? = emptyList(),
    public val uri: String? = null,
    public val formats: KNImageFormats? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNEditorialColumnElement) return false
        if (type != other.type) return false
        if (title != other.title) return false
        if (text != other.text) return false
        // An absent slides key decodes to an empty list, but an explicit null stays null, and the
        // two are not equal here.
        if (slides != other.slides) return false
        if (uri != other.uri) return false
        if (formats != other.formats) return false
        return true
    }

    /**
     * Folds the hashes in declaration order with multiplier 31; a null counts as 0, so two
     * elements that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (slides?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (formats?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KNEditorialColumnElement(type=$type, title=$title, text=$text, slides=$slides, uri=$uri, formats=$formats)"
    }
}
