/*
 * Holds three optional text values about draws, decoded by kotlinx.serialization with any absent
 * key left null, and carried between Android components as a parcel. The JSON key
 * "drawResultListByDate" fills drawResultListByDates. writeToParcel writes the fields in
 * declaration order, and Creator reads them back in that same order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawInfoServicesRemote(
    val announce: String? = null,
    @SerialName("drawResultListByDate")
    val drawResultListByDates: String? = null,
    val nextDraws: String? = null,
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = out.run {
        // The write order must match the positional reads in createFromParcel, or values would
        // land in the wrong properties.
        writeString(announce)
        writeString(drawResultListByDates)
        writeString(nextDraws)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDrawInfoServicesRemote> = Creator()
    }

    class Creator : Parcelable.Creator<KNDrawInfoServicesRemote> {
        /**
         * Null strings survive the round trip because writeString and readString both accept null.
         */
        override fun createFromParcel(parcel: Parcel): KNDrawInfoServicesRemote {
            return KNDrawInfoServicesRemote(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<KNDrawInfoServicesRemote?> {
            return arrayOfNulls(size)
        }
    }
}
