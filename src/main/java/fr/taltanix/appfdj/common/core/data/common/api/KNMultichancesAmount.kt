/*
 * Carries a currency code, defaulting to EUR, and an optional amount, usable both with kotlinx
 * serialization and as an Android parcel.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNMultichancesAmount(
    val currency: String? = "EUR",
    val amount: Long? = null
) : AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currency)
        // Writes a presence flag before the long because a null Long has no parcel form: 0 means
        // null, 1 means a long follows.
        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(amount)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<KNMultichancesAmount> = Creator()
    }

    class Creator : Parcelable.Creator<KNMultichancesAmount> {
        /**
         * Reads fields in the exact order writeToParcel wrote them; the flag decides whether a
         * long is consumed.
         */
        override fun createFromParcel(parcel: Parcel): KNMultichancesAmount =
            KNMultichancesAmount(
                currency = parcel.readString(),
                amount = if (parcel.readInt() == 0) null else parcel.readLong()
            )

        override fun newArray(size: Int): Array<out KNMultichancesAmount?> = arrayOfNulls(size)
    }
}
