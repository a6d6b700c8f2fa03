/*
 * Carries a domain and server pair that kotlinx.serialization can decode, with each field falling
 * back to an empty string when absent, and that can be passed through an Android Parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNIllikolive(
    val domain: String = "",
    val server: String = "",
) : AndroidParcel {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(server)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNIllikolive> = Creator()
    }

    class Creator : Parcelable.Creator<KNIllikolive> {
        /**
         * Reads in the order writeToParcel wrote; swapping either side would silently exchange
         * domain and server, since both are plain strings.
         */
        override fun createFromParcel(parcel: Parcel): KNIllikolive = KNIllikolive(
            domain  = parcel.readString()!!,
            server  = parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<KNIllikolive?> = arrayOfNulls(size)
    }
}
