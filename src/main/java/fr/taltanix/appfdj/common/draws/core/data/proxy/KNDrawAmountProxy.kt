/*
 * Wraps a single Long total and parcels it as one long value.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrawAmountProxy (
    private val total: Long
) : AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNDrawAmountProxy> {
        override fun createFromParcel(parcel: Parcel) = KNDrawAmountProxy(
            parcel.readLong()
        )

        override fun newArray(size: Int): Array<KNDrawAmountProxy?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The total is the only field, so its parcel entry is exactly one long. KNDrawMatchesProxy
        // writes this entry right after its own presence flag.
        dest.writeLong(total)
    }

    override fun describeContents(): Int = 0

}
