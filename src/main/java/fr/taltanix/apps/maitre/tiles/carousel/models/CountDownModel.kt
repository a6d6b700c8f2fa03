/*
 * Models a countdown as one of two Parcelable variants: Simple holds a close date and a label
 * colour, and Closable adds a colour string and a close label. Each variant writes only its own
 * fields, with no marker of which variant it is. A raw parcel must therefore be read with the
 * matching subclass's CREATOR, unless writeParcelable was used, which records the class name.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable

sealed class CountDownModel : Parcelable {
    /**
     * Written and read as a Long with writeLong and readLong, so the full 64-bit value
     * round-trips.
     */
    abstract val closeDate: Long
    abstract val labelColor: Int

    /**
     * The Parcel constructor reads the long then the int, the same order writeToParcel uses.
     */
    data class Simple(override val closeDate: Long, override val labelColor: Int) : CountDownModel() {
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readInt()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(closeDate)
            parcel.writeInt(labelColor)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Simple> {
                override fun createFromParcel(parcel: Parcel): Simple {
                    return Simple(parcel)
                }

                override fun newArray(size: Int): Array<Simple?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Closable(
        override val closeDate: Long,
        override val labelColor: Int,
        val labelColorHex: String?,
        val closeLabel: String?
    ) : CountDownModel() {
        /**
         * Named arguments match the write order: long, int, then the two strings. Either string
         * may be null, because writeString and readString carry null through.
         */
        constructor(parcel: Parcel) : this(
            closeDate = parcel.readLong(),
            labelColor = parcel.readInt(),
            labelColorHex = parcel.readString(),
            closeLabel = parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(closeDate)
            parcel.writeInt(labelColor)
            parcel.writeString(labelColorHex)
            parcel.writeString(closeLabel)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Closable> {
                override fun createFromParcel(parcel: Parcel): Closable {
                    return Closable(parcel)
                }

                override fun newArray(size: Int): Array<Closable?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
