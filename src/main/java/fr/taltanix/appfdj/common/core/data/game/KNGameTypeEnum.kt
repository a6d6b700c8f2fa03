/*
 * Every game type, written to a Parcel by constant name; UNKNOWN gets empty strings from the title
 * and tracking extensions.
 */
package fr.taltanix.appfdj.common.core.data.game

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * Types of Game
 */
enum class KNGameTypeEnum: AndroidParcel {
    LOTO,
    SUPER_LOTO,
    LOTO_NOEL,
    EUROMILLIONS,
    EURODREAMS,
    MY_MILLION,
    KENO,
    CRESCENDO,
    AMIGO,
    ILLIKO,
    BINGO,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(this.name)

    companion object CREATOR : Parcelable.Creator<KNGameTypeEnum> {

        override fun createFromParcel(parcel: Parcel): KNGameTypeEnum = valueOf(parcel.readString()!!)

        // Returns an array of the requested size holding only nulls, as Parcelable.Creator expects
        // for typed-array reads.
        override fun newArray(sized: Int): Array<KNGameTypeEnum?> = arrayOfNulls(sized)
    }
}
