/*
 * Holds a domain and a media string, decoded by kotlinx.serialization with empty-string defaults
 * and sent through a Parcel. writeToParcel writes domain then media, and Creator.createFromParcel
 * reads them back in that same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNFDJ(
    val domain: String = "",
    val media: String = "",
) : AndroidParcel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNFDJ> = Creator()
    }

    class Creator : Parcelable.Creator<KNFDJ> {
        override fun createFromParcel(parcel: Parcel): KNFDJ {
            // Reads domain before media to mirror writeToParcel; each !! throws on a null string
            // rather than building a null field.
            return KNFDJ(
                domain = parcel.readString()!!,
                media = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KNFDJ?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(domain)
        parcel.writeString(media)
    }
}
