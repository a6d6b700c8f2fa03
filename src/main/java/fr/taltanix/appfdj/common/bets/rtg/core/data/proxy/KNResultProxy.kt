/*
 * Carries the drawn numbers and the special numbers as two Int lists and parcels each list as its
 * length followed by its values. For example, numbers [3, 7] and specials [1] are written as 2, 3,
 * 7, 1, 1.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNResultProxy(
    val numbers: List<Int> = emptyList(),
    val specials: List<Int> = emptyList()
) : AndroidParcel {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numbers.size)
        numbers.forEach { parcel.writeInt(it) }
        parcel.writeInt(specials.size)
        specials.forEach { parcel.writeInt(it) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KNResultProxy> {
        /**
         * The lists are rebuilt as MutableList but are exposed only as read-only List.
         */
        override fun createFromParcel(parcel: Parcel) = KNResultProxy(
            MutableList(parcel.readInt()) { parcel.readInt() },
            MutableList(parcel.readInt()) { parcel.readInt() }
        )

        override fun newArray(size: Int) = arrayOfNulls<KNResultProxy>(size)
    }
}
