/*
 * Holds a sub-section label with a list of game strings and parcels them: the label first, then
 * the list through writeStringList, which createFromParcel reads back with createStringArrayList.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * K n filter sub section proxy
 */
class KNFilterSubSectionProxy(val filterSubSection: String = "", val games: List<String> = emptyList()) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(filterSubSection)
        // writeStringList stores the length and then each string, so an empty list comes back
        // empty.
        writeStringList(games)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNFilterSubSectionProxy) return false

        if (filterSubSection != other.filterSubSection) return false
        if (games != other.games) return false

        return true
    }

    override fun hashCode(): Int {
        var result = filterSubSection.hashCode()
        result = 31 * result + games.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNFilterSubSectionProxy(filterSubSection=$filterSubSection, games=$games)"
    }

    companion object CREATOR : Parcelable.Creator<KNFilterSubSectionProxy> {
        override fun createFromParcel(parcel: Parcel): KNFilterSubSectionProxy {
            // Arguments run left to right, so the label is read before the list, matching the
            // write order; !! throws if either read gives null.
            return KNFilterSubSectionProxy(parcel.readString()!!, parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<KNFilterSubSectionProxy?> = arrayOfNulls(size)
    }
}
