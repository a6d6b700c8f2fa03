/*
 * Code bet types, passed through a Parcel by name, with the read side mapping the string back
 * through valueOf.
 */
package fr.taltanix.appfdj.common.core.data.game

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Types of Code Bet
 */
enum class KNCodeTypeEnum : AndroidParcel {
    NUMBER,
    JOKER,
    MY_MILLION,
    RAFFLE;

    override fun describeContents(): Int = 0

    /**
     * The written name must match a constant exactly; renaming a constant stops valueOf in
     * createFromParcel from finding that name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.name)

    companion object CREATOR : Parcelable.Creator<KNCodeTypeEnum> {

        override fun createFromParcel(parcel: Parcel): KNCodeTypeEnum = valueOf(parcel.readString()!!)

        override fun newArray(sized: Int): Array<KNCodeTypeEnum?> = arrayOfNulls(sized)
    }
}
