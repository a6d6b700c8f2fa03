/*
 * Describes an update to the play-bet button, made of a label and the disabled and loading flags,
 * and parcels it by hand.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

data class PlayBetButtonUpdate(
    val label: String,
    val disabled: Boolean,
    val loading: Boolean = false
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayBetButtonUpdate> {
            override fun createFromParcel(parcel: Parcel): PlayBetButtonUpdate {
                return PlayBetButtonUpdate(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PlayBetButtonUpdate?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // Each flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true; disabled=true with loading=false writes 1 then 0.
        parcel.writeInt(if (disabled) 1 else 0)
        parcel.writeInt(if (loading) 1 else 0)
    }

}
