/*
 * Carries three optional strings, a filter section ID and two labels, through a Parcel. Each is
 * written and read in the order ID, section label, sub-section label, and equals and hashCode use
 * all three.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * K n filters game proxy
 */
class KNFiltersGameProxy(
    val filterSectionID: String? = null,
    val filterSectionLabel: String? = null,
    val filterSubSectionLabel: String? = null,
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // All three may be null; writeString accepts null and readString returns it, so the read
        // side needs no !!.
        writeString(filterSectionID)
        writeString(filterSectionLabel)
        writeString(filterSubSectionLabel)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNFiltersGameProxy) return false

        if (filterSectionID != other.filterSectionID) return false
        if (filterSectionLabel != other.filterSectionLabel) return false
        if (filterSubSectionLabel != other.filterSubSectionLabel) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0; for example, all three null gives 31 * (31 * 0 + 0) + 0 = 0.
        var result = filterSectionID.hashCode()
        result = 31 * result + filterSectionLabel.hashCode()
        result = 31 * result + filterSubSectionLabel.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNFiltersGameProxy(filterSectionID=$filterSectionID, filterSectionLabel=$filterSectionLabel, filterSubSectionLabel=$filterSubSectionLabel)"
    }

    companion object CREATOR : Parcelable.Creator<KNFiltersGameProxy> {
        override fun createFromParcel(parcel: Parcel): KNFiltersGameProxy {
            // The three readString calls run left to right and must match the write order; all
            // fields have the same type, so swapping them here would mix the labels without any
            // error.
            return KNFiltersGameProxy(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<KNFiltersGameProxy?> = arrayOfNulls(size)
    }
}
