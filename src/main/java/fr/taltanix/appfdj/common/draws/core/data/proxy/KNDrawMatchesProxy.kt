/*
 * Holds an optional amount and parcels it behind an int presence flag: 0 means no amount, and 1 is
 * followed by the amount's long.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrawMatchesProxy (
    private val amount: KNDrawAmountProxy? = null
) : AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNDrawMatchesProxy> {
        override fun createFromParcel(parcel: Parcel) = KNDrawMatchesProxy(
            parcel.takeIf { it.readInt() != 0 }?.let { KNDrawAmountProxy.CREATOR.createFromParcel(parcel) }
        )

        override fun newArray(size: Int): Array<KNDrawMatchesProxy?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (amount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            amount.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

}
