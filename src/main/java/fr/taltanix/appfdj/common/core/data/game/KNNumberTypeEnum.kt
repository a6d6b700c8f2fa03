/*
 * Number kinds, each written to a Parcel as its name and read back by valueOf, so the order of the
 * constants does not affect parcelled data.
 */
package fr.taltanix.appfdj.common.core.data.game

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Types of Number
 */
enum class KNNumberTypeEnum: AndroidParcel {
    CLASSIC_NUMBER,
    SPECIAL_NUMBER,
    CODE,
    SELECTOR;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.name)

    companion object CREATOR : Parcelable.Creator<KNNumberTypeEnum> {

        // A null string or an unknown name makes this throw instead of returning a default.
        override fun createFromParcel(parcel: Parcel): KNNumberTypeEnum = valueOf(parcel.readString()!!)

        override fun newArray(sized: Int): Array<KNNumberTypeEnum?> = arrayOfNulls(sized)
    }
}
