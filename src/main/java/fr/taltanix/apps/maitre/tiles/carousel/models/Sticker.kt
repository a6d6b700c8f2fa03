/*
 * A label with an optional background colour that passes through a Parcel, using a 1/0 flag to
 * mark whether the colour is present.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable

data class Sticker(
    val label: String,
    val backgroundColor: Int?
): Parcelable {
    /**
     * A flag of 0 gives a null colour and reads nothing more. Any other flag reads the colour int
     * that follows.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { value ->
            if(value == 0) {
                null
            } else {
                parcel.readInt()
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // The flag keeps null apart from a real colour of 0: null is written as [0], while colour
        // 0 is written as [1, 0] and reads back as 0.
        backgroundColor?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Sticker> {
            override fun createFromParcel(parcel: Parcel): Sticker {
                return Sticker(parcel)
            }

            override fun newArray(size: Int): Array<Sticker?> {
                return arrayOfNulls(size)
            }
        }
    }
}
