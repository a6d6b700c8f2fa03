/*
 * Holds two integer counts, numbers and specials, which Android can carry in a Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order, and equals
 * and hashCode both use the two values.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * K n count
 */
class KNCount(val numbers: Int, val specials: Int) : AndroidParcel {

    override fun describeContents(): Int = 0

    /**
     * Writes numbers then specials; Creator reads them back in that order, so reordering either
     * side would swap the two values without an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(numbers)
        writeInt(specials)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNCount) return false

        if (numbers != other.numbers) return false
        if (specials != other.specials) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: numbers 5, specials 2 gives 31 * 5 + 2 = 157; equal counts always give equal
        // hashes.
        var result = numbers
        result = 31 * result + specials
        return result
    }

    override fun toString(): String {
        return "KNCount(numbers=$numbers, specials=$specials)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNCount> = Creator()
    }

    class Creator : Parcelable.Creator<KNCount> {
        override fun createFromParcel(parcel: Parcel) = KNCount(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<KNCount?> = arrayOfNulls(size)
    }

}
