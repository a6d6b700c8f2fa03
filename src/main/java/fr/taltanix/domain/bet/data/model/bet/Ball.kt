/*
 * Holds a ball's text value with selection and enabled flags, and flattens them to an Android
 * Parcel as a string followed by two ints, which the Parcel constructor reads back in the same
 * order.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

data class Ball(
    val value: String,
    val isSelected: Boolean = true,
    val isEnabled: Boolean = true,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ball> {
        override fun createFromParcel(parcel: Parcel): Ball {
            return Ball(parcel)
        }

        override fun newArray(size: Int): Array<Ball?> {
            return arrayOfNulls(size)
        }
    }
}
