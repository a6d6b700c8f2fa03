/*
 * Holds an int value and a selection flag and round-trips them through an Android Parcel:
 * writeToParcel writes the int and then the flag, and CREATOR reads them back in that same order.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetPackMultichancesPartProxy(
        val value: Int = 0,
        val selected: Boolean = false
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.value)
        // The Boolean travels as an int, 1 or 0. The reader treats any nonzero value as true, so
        // this write must stay second to match createFromParcel.
        parcel.writeInt(if (this.selected) 1 else 0)
    }

    override fun toString(): String {
        return "KNBetPackMultichancesPartProxy(value=$value, selected=$selected)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetPackMultichancesPartProxy> =
            object : Parcelable.Creator<KNBetPackMultichancesPartProxy> {
                override fun createFromParcel(parcel: Parcel): KNBetPackMultichancesPartProxy {
                    return KNBetPackMultichancesPartProxy(
                        value = parcel.readInt(),
                        selected = (parcel.readInt() != 0)
                    )
                }

                override fun newArray(size: Int): Array<KNBetPackMultichancesPartProxy?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
