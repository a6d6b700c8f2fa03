/*
 * Pairs a promo rank with its label and parcels both as two strings, rank first.
 */
package fr.taltanix.appfdj.common.draws.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawAmigoRankPromoEnum

data class KNDrawAmigoPromoProxy (
    private val rank: KNDrawAmigoRankPromoEnum,
    private val label: String
) : AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNDrawAmigoPromoProxy> {
        /**
         * valueOf rebuilds the rank from its stored name and throws IllegalArgumentException if
         * that name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = KNDrawAmigoPromoProxy(
            KNDrawAmigoRankPromoEnum.valueOf(parcel.readString()!!),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<KNDrawAmigoPromoProxy?> = arrayOfNulls(size)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the constant's name rather than its ordinal, which matches the valueOf lookup in
        // createFromParcel.
        dest.writeString(rank.name)
        dest.writeString(label)
    }

    override fun describeContents(): Int = 0
}
