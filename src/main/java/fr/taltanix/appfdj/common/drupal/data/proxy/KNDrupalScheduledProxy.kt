/*
 * Keeps a start date and an end date as plain strings, each with a default when omitted, and
 * parcels both in that order.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrupalScheduledProxy(
    val startDate: String = "",
    val endDate: String = ""
): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(startDate)
        dest.writeString(endDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalScheduledProxy> {
            override fun createFromParcel(parcel: Parcel): KNDrupalScheduledProxy =
                KNDrupalScheduledProxy(parcel)

            override fun newArray(size: Int): Array<KNDrupalScheduledProxy?> = arrayOfNulls(size)
        }
    }

    /**
     * Both fields are non-null when written, so the !! reads succeed for parcels made by
     * writeToParcel. Reversing either order would swap the two dates.
     */
    private constructor(parcel: Parcel) : this(
        startDate = parcel.readString()!!,
        endDate = parcel.readString()!!
    )
}
