/*
 * Bet preference between online and retail, written to a Parcel as its constant name.
 */
package fr.taltanix.appfdj.common.core.data.game

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Preference Type Bet
 */
enum class KNBetPreferenceEnum : AndroidParcel {
    ONLINE,
    RETAIL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.name)

    companion object CREATOR : Parcelable.Creator<KNBetPreferenceEnum> {

        // A null from readString fails the !! with an exception, and a name that is not one of the
        // constants makes valueOf throw IllegalArgumentException.
        override fun createFromParcel(parcel: Parcel): KNBetPreferenceEnum = valueOf(parcel.readString()!!)

        override fun newArray(sized: Int): Array<KNBetPreferenceEnum?> = arrayOfNulls(sized)
    }
}
