/*
 * Holds an amount with its suffix and an optional exponent for a refine filter section, and lets
 * Android write it to a Parcel and rebuild it.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineFilterSectionObteVikAmountProxy(
    val amount: Float,
    val amountSuffix: String,
    val exponent: String?
) : AndroidParcel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineFilterSectionObteVikAmountProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNLobbyRefineFilterSectionObteVikAmountProxy> {
        /**
         * amountSuffix is read with !!, so a parcel holding null at that position throws here,
         * while exponent may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = KNLobbyRefineFilterSectionObteVikAmountProxy(
            amount = parcel.readFloat(),
            amountSuffix = parcel.readString()!!,
            exponent = parcel.readString()
        )

        override fun newArray(size: Int): Array<KNLobbyRefineFilterSectionObteVikAmountProxy?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Writes a float and then two strings, in the same order createFromParcel reads them. Changing
     * the order on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeFloat(amount)
        writeString(amountSuffix)
        writeString(exponent)
    }
}
