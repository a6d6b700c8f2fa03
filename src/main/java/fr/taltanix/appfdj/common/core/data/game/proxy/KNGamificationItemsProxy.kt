/*
 * Holds three non-null strings, collectableItemName, collectedItemUri and remainingItemUri, and
 * parcels them in that declared order. remainingItemUri is private but is still written, compared
 * and hashed, so it survives a parcel round trip and counts towards equality.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * K n gamification items proxy
 */
class KNGamificationItemsProxy(
    val collectableItemName: String = "",
    val collectedItemUri: String = "",
    private val remainingItemUri: String = "",
) : AndroidParcel {

    override fun describeContents(): Int = 0

    /**
     * The order here, name then collected then remaining, is the order createFromParcel reads
     * back; since all three are strings, a mismatch would not fail and would only mix the values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(collectableItemName)
        writeString(collectedItemUri)
        writeString(remainingItemUri)
    }

    /**
     * Two instances are equal only when all three strings match, including the private
     * remainingItemUri.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNGamificationItemsProxy) return false

        if (collectableItemName != other.collectableItemName) return false
        if (collectedItemUri != other.collectedItemUri) return false
        if (remainingItemUri != other.remainingItemUri) return false

        return true
    }

    override fun hashCode(): Int {
        var result = collectableItemName.hashCode()
        result = 31 * result + collectedItemUri.hashCode()
        result = 31 * result + remainingItemUri.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNGamificationItemsProxy(collectableItemName=$collectableItemName, collectedItemUri=$collectedItemUri, remainingItemUri=$remainingItemUri)"
    }

    companion object CREATOR : Parcelable.Creator<KNGamificationItemsProxy> {
        override fun createFromParcel(parcel: Parcel): KNGamificationItemsProxy {
            // Every field is non-nullable, so !! turns a null read into an exception rather than a
            // null field.
            return KNGamificationItemsProxy(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNGamificationItemsProxy?> = arrayOfNulls(size)
    }
}
