/*
 * Holds an optional hour, minute and index that can go through kotlinx.serialization or an Android
 * Parcel. writeToParcel stores each field as an Int flag, 0 for null and 1 for present, followed
 * by the value only when present. CREATOR reads the fields back in the same order, so both methods
 * must keep that order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawHours(
    val hour: Int? = null,
    val minute: Int? = null,
    val index: Int? = null,
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * For hour 9, minute null and index 2 this writes 1, 9, 0, 1, 2, five ints, since a null field
     * costs only its flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hour == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hour)
        }
        if (minute == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minute)
        }
        if (index == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(index)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDrawHours> =
            object : Parcelable.Creator<KNDrawHours> {

                // Arguments are evaluated left to right, so each flag is read just before its
                // value, and a 0 flag skips the value read.
                override fun createFromParcel(parcel: Parcel): KNDrawHours {
                    return KNDrawHours(
                        if (parcel.readInt() == 0) null
                        else parcel.readInt()                           //hour
                        , if (parcel.readInt() == 0) null
                        else parcel.readInt()                           //minute
                        , if (parcel.readInt() == 0) null
                        else parcel.readInt()                           //index
                    )
                }

                override fun newArray(size: Int): Array<KNDrawHours?> = arrayOfNulls(size)
            }
    }
}
