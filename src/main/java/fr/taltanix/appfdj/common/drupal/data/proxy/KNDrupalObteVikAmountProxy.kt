/*
 * Pairs a float amount with a required suffix and an optional exponent string, and parcels all
 * three in that order.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrupalObteVikAmountProxy(
    val amount: Float,
    val amountSuffix: String,
    val exponent: String?
): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The amount is written as a 32-bit float, so readFloat must be the first read on the way
        // back.
        dest.writeFloat(amount)
        dest.writeString(amountSuffix)
        dest.writeString(exponent)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalObteVikAmountProxy> {
            override fun createFromParcel(parcel: Parcel): KNDrupalObteVikAmountProxy =
                KNDrupalObteVikAmountProxy(parcel)

            override fun newArray(size: Int): Array<KNDrupalObteVikAmountProxy?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads back amount, amountSuffix and exponent in that order. Only the nullable exponent may
     * come back null.
     */
    private constructor(parcel: Parcel) : this(
        amount = parcel.readFloat(),
        amountSuffix = parcel.readString()!!,
        exponent = parcel.readString()
    )
}
