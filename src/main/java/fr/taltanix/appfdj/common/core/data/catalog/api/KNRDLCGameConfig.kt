/*
 * Holds a game code and an offer code read from JSON by kotlinx.serialization, and carries them
 * across Android parcels by writing and reading both strings in one fixed order.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNRDLCGameConfig(
    @SerialName(value = "game_code") val gameCode: String? = null,
    @SerialName(value = "offer_code") val offerCode: String? = null,
) : AndroidParcel {

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNRDLCGameConfig> {
            // Reads the fields in the order writeToParcel wrote them, so swapping either side
            // would swap gameCode and offerCode; null strings come back as null.
            override fun createFromParcel(parcelable: Parcel): KNRDLCGameConfig = KNRDLCGameConfig(
                gameCode = parcelable.readString(),
                offerCode = parcelable.readString()
            )

            override fun newArray(size: Int): Array<KNRDLCGameConfig?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * flags are ignored, and the game code is written first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameCode)
        parcel.writeString(offerCode)
    }
}
