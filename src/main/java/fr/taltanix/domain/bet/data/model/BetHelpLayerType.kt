/*
 * Lists help-layer kinds and parcels each one by its constant name, which CREATOR turns back into
 * a constant with valueOf.
 */
package fr.taltanix.domain.bet.data.model

import android.os.Parcel
import android.os.Parcelable

enum class BetHelpLayerType : Parcelable {
    CODES_LOTO,
    CODES_SUPER_LOTO,
    CODES_GRAND_LOTO,
    MY_MILLION,

    EUML_OPTION,
    LOTO_OPTION,
    KENO_OPTION,

    EUML_EXCEPTIONAL_DRAW,
    EDMS_EXCEPTIONAL_DRAW,

    CAPPED_GRIDS,

    // JOKER PLUS
    JOKER_PLUS,

    KENO_SUBSCRIPTION,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Reordering the constants does not change decoding, because only the name is written. A
        // name that is not declared makes valueOf throw IllegalArgumentException.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetHelpLayerType> {
            override fun createFromParcel(parcel: Parcel): BetHelpLayerType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<BetHelpLayerType?> = arrayOfNulls(size)
        }
    }
}
