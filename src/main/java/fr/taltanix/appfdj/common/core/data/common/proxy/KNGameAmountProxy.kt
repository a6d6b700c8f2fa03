/*
 * Carries a game amount's display strings and optional numeric value between Android components
 * through a Parcel. writeToParcel and createFromParcel must handle the fields in the same order:
 * five strings, then an int flag, then a float only when the flag is 1.
 */
package fr.taltanix.appfdj.common.core.data.common.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNGameAmountProxy(
    val amountStr: String = "",
    val amountPrefix: String? = null,
    val amountSuffix: String? = null,
    val nbWinner: String? = null,
    val exponent: String? = null,
    val amount: Float? = null
): AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(amountStr)
        writeString(amountPrefix)
        writeString(amountSuffix)
        writeString(nbWinner)
        writeString(exponent)
        // A Float has no null form in a Parcel, so a presence flag comes first; an amount of 2.5
        // writes 1 then 2.5, while null writes only 0.
        amount.let{
            if (it == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(it)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KNGameAmountProxy> {
        override fun createFromParcel(parcel: Parcel): KNGameAmountProxy = with(parcel) {
            // amountStr is non-null when written, which its !! read relies on.
            KNGameAmountProxy(
                amountStr = readString()!!,
                amountPrefix = readString(),
                amountSuffix = readString(),
                nbWinner = readString(),
                exponent = readString(),
                amount = readInt().let{ if (it == 0) null else readFloat() }
            )
        }

        override fun newArray(size: Int): Array<KNGameAmountProxy?> = arrayOfNulls(size)
    }
}
