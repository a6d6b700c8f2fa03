/*
 * Holds one boolean flag per mobile platform, both false by default, and can be serialized or
 * written to an Android Parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNDeviceConfigBool(
    val android: Boolean = false,
    val ios: Boolean = false
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is stored as an int, 1 for true and 0 for false, with Android written before
        // iOS so the reader can take them in that order.
        out.writeInt(if (android) 1 else 0)
        out.writeInt(if (ios) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDeviceConfigBool> = Creator()
    }

    class Creator : Parcelable.Creator<KNDeviceConfigBool> {

        /**
         * Any nonzero int reads as true, and the two reads follow the write order: Android first,
         * then iOS.
         */
        override fun createFromParcel(parcel: Parcel) = KNDeviceConfigBool(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<KNDeviceConfigBool?> = arrayOfNulls(size)
    }
}
