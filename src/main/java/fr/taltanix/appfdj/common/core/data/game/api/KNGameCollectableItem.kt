/*
 * Wraps one collectable item's image reference, decoded from the image_uri key.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public class KNGameCollectableItem(
    @SerialName("image_uri") public val itemUri: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNGameCollectableItem) return false
        if (itemUri != other.itemUri) return false
        return true
    }

    /**
     * A null itemUri hashes to 0, so every item without an image shares one hash and compares
     * equal to the others.
     */
    override fun hashCode(): Int = itemUri?.hashCode() ?: 0

    override fun toString(): String {
        return "KNGameCollectableItem(itemUri=$itemUri)"
    }
}
