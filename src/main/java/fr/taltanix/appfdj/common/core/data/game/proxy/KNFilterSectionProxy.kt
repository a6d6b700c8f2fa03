/*
 * Describes a filter section as an optional ID, a label and a list of sub-sections, and moves it
 * through a Parcel. writeToParcel writes the two strings, then a count, then each sub-section in
 * turn. CREATOR reads the same sequence and hands each sub-section to
 * KNFilterSubSectionProxy.CREATOR, so the two sides must stay in step.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * K n filter section proxy
 */
class KNFilterSectionProxy(
    val filterSectionID: String? = null,
    val filterSection: String = "",
    val filterSubSection: List<KNFilterSubSectionProxy> = emptyList(),
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(filterSectionID)
        writeString(filterSection)
        // The size comes before the items so the reader knows how many sub-sections follow; an
        // empty list writes only 0.
        writeInt(filterSubSection.size)

        // Each sub-section writes its fields inline, right after the previous one, with no marker
        // between items.
        for (filterSub in filterSubSection) {
            filterSub.writeToParcel(parcel, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNFilterSectionProxy) return false

        if (filterSectionID != other.filterSectionID) return false
        if (filterSection != other.filterSection) return false
        // List equality compares element by element through KNFilterSubSectionProxy.equals, so
        // order matters.
        if (filterSubSection != other.filterSubSection) return false

        return true
    }

    override fun hashCode(): Int {
        // filterSectionID may be null, and Kotlin's nullable hashCode gives 0 for it.
        var result = filterSectionID.hashCode()
        result = 31 * result + filterSection.hashCode()
        result = 31 * result + filterSubSection.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNFilterSectionProxy(filterSectionID=$filterSectionID, filterSection=$filterSection, filterSubSection=$filterSubSection)"
    }

    companion object CREATOR : Parcelable.Creator<KNFilterSectionProxy> {
        override fun createFromParcel(parcel: Parcel): KNFilterSectionProxy {
            val sectionID = parcel.readString()
            // filterSection is non-nullable, so !! turns a null read into an exception;
            // filterSectionID above stays nullable.
            val section = parcel.readString()!!

            val subFiltersLen = parcel.readInt()
            // Capacity is preset from the count; for example a count of 2 reads exactly two
            // sub-sections in a row.
            val subFilters = ArrayList<KNFilterSubSectionProxy>(subFiltersLen)
            for (i in 0 until subFiltersLen) {
                KNFilterSubSectionProxy.CREATOR.createFromParcel(parcel).also(subFilters::add)
            }

            return KNFilterSectionProxy(sectionID, section, subFilters)
        }

        override fun newArray(size: Int): Array<KNFilterSectionProxy?> = arrayOfNulls(size)
    }
}
