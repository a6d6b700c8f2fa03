/*
 * Holds three optional text values describing the draw offer, decoded by kotlinx.serialization
 * under the property names with any absent key left null, and passed between Android components as
 * a parcel. writeToParcel writes games, packtypes and packtypeById in that order, and Creator
 * reads them back positionally into the constructor. Reordering either side would swap values
 * between properties.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawOfferServicesRemote(
    val games: String? = null,
    val packtypes: String? = null,
    val packtypeById: String? = null,
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        out: Parcel,
        flags: Int,
    ) = out.run {
        writeString(games)
        writeString(packtypes)
        writeString(packtypeById)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDrawOfferServicesRemote> = Creator()
    }

    class Creator : Parcelable.Creator<KNDrawOfferServicesRemote> {
        override fun createFromParcel(parcel: Parcel): KNDrawOfferServicesRemote {
            return KNDrawOfferServicesRemote(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        /**
         * Supplies an all-null array of the requested size for the parcel framework to fill.
         */
        override fun newArray(size: Int): Array<KNDrawOfferServicesRemote?> {
            return arrayOfNulls(size)
        }
    }
}
