/*
 * Holds an optional string per mobile platform, both null by default, and can be serialized or
 * written to an Android Parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNDeviceConfigStr(
    val android: String? = null,
    val ios: String? = null
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The Android value is written before the iOS one, and createFromParcel reads them in the
        // same order, so changing either side would swap the fields.
        out.writeString(android)
        out.writeString(ios)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDeviceConfigStr> = Creator()
    }

    class Creator : Parcelable.Creator<KNDeviceConfigStr> {

        /**
         * readString gives back null where null was written, so a missing platform value stays
         * null after a round trip.
         */
        override fun createFromParcel(parcel: Parcel) = KNDeviceConfigStr(
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<KNDeviceConfigStr?> = arrayOfNulls(size)
    }
}
