/*
 * Describes a filter decoded with kotlinx.serialization, mapping the input keys section and
 * section_label onto sectionID and sectionLabel; all three fields default to null.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class KNFilters(
    public val label: String? = null,
    @SerialName("section") public val sectionID: String? = null,
    @SerialName("section_label") public val sectionLabel: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNFilters) return false
        if (label != other.label) return false
        if (sectionID != other.sectionID) return false
        if (sectionLabel != other.sectionLabel) return false
        return true
    }

    /**
     * Folds the three hashes in order with multiplier 31, counting null as 0. For example, an
     * all-null filter hashes to 0, which stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = label?.hashCode() ?: 0
        result = 31 * result + (sectionID?.hashCode() ?: 0)
        result = 31 * result + (sectionLabel?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KNFilters(label=$label, sectionID=$sectionID, sectionLabel=$sectionLabel)"
    }
}
