/*
 * Carries domain, server, code and platform strings that kotlinx.serialization can decode with
 * empty-string defaults, and that can be written to and rebuilt from an Android Parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNLEIA(
    val domain: String = "",
    val server: String = "",
    val code: String = "",
    val platform: String = "",
) : AndroidParcel {
    /**
     * Zero reports that the parcelled data holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(server)
        parcel.writeString(code)
        parcel.writeString(platform)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLEIA> = Creator()
    }

    class Creator : Parcelable.Creator<KNLEIA> {
        /**
         * Reads the four strings back in exactly the order writeToParcel wrote them, so adding a
         * field means changing both sides together.
         */
        override fun createFromParcel(parcel: Parcel): KNLEIA = KNLEIA(
            domain  = parcel.readString()!!,
            server  = parcel.readString()!!,
            code    = parcel.readString()!!,
            platform = parcel.readString()!!,
        )
        override fun newArray(size: Int): Array<KNLEIA?> = arrayOfNulls(size)
    }
}
