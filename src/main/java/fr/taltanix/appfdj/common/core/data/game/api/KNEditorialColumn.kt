/*
 * Wraps one column's editorial elements as a serializable value whose equality, hash and string
 * form depend only on that list.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
class KNEditorialColumn(
    val elements: List<KNEditorialColumnElement>? = emptyList(),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNEditorialColumn) return false

        if (elements != other.elements) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while the default empty list hashes to 1 under the List
        // contract.
        return elements?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "KNEditorialColumn(elements=$elements)"
    }
}
