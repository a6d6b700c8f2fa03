/*
 * Joker-plus bet option that is both serializable and parcelable: writeToParcel writes a flag, a
 * presence marker, then the stake, and Creator reads them back in that same order.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBetDematJokerPlus(
    val plusMinus: Boolean = false,
    val stake: Int? = 0,
) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Boolean travels as 1 or 0; any nonzero int reads back as true.
        dest.writeInt(if (plusMinus) 1 else 0)
        // A presence marker precedes the nullable stake
        if (stake == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stake)
        }
    }

    class Creator : Parcelable.Creator<KNBetDematJokerPlus> {
        override fun createFromParcel(source: Parcel) = KNBetDematJokerPlus(
            plusMinus = source.readInt() != 0,
            stake = if (source.readInt() != 0) source.readInt() else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<KNBetDematJokerPlus?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when rebuilding
         * parcels.
         */
        @JvmField
        @Suppress("ktlint:standard:property-naming")
        val CREATOR: Parcelable.Creator<KNBetDematJokerPlus> = Creator()
    }
}
