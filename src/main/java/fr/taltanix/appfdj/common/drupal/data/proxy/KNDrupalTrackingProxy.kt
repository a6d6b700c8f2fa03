/*
 * Holds a tracking label, made of an optional slice name and a required item name, and parcels it
 * as two strings.
 */
package fr.taltanix.appfdj.common.drupal.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNDrupalTrackingProxy(
    val sliceName: String?,
    val itemName: String
): AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sliceName)
        dest.writeString(itemName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrupalTrackingProxy> {
            override fun createFromParcel(parcel: Parcel): KNDrupalTrackingProxy =
                KNDrupalTrackingProxy(parcel)

            override fun newArray(size: Int): Array<KNDrupalTrackingProxy?> = arrayOfNulls(size)
        }
    }

    /**
     * sliceName is read without !! because it may have been written as null. itemName is
     * non-nullable, so it was always written non-null.
     */
    private constructor(parcel: Parcel) : this(
        sliceName = parcel.readString(),
        itemName = parcel.readString()!!
    )
}
