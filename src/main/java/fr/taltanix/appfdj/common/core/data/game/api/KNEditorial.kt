/*
 * Holds an editorial block's title, subtitle and columns as a serializable value, with
 * field-by-field equality, a matching hash and a readable string form.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
class KNEditorial(
    val title: String? = null,
    val subtitle: String? = null,
    val columns: List<KNEditorialColumn>? = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNEditorial) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        // List equality compares columns one by one, so it relies on KNEditorialColumn's own
        // equals.
        if (columns != other.columns) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash to 0, and the factor 31 mixes the fields.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (columns?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KNEditorial(title=$title, subtitle=$subtitle, columns=$columns)"
    }
}
