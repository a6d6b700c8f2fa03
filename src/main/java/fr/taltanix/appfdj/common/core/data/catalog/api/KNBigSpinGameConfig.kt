/*
 * Holds a game configuration that kotlinx.serialization decodes, mapping the snake_case keys to
 * gameCode and offerCode, and writes it to an Android Parcel. The Creator read order must match
 * the write order in writeToParcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNBigSpinGameConfig(
    @SerialName("game_code") val gameCode: String? = null,
    @SerialName("offer_code") val offerCode: String? = null,
    val replayVideoUrl: String = ""
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gameCode)
        parcel.writeString(offerCode)
        parcel.writeString(replayVideoUrl)
    }

    class Creator : Parcelable.Creator<KNBigSpinGameConfig> {
        override fun createFromParcel(parcel: Parcel): KNBigSpinGameConfig {
            // The first two reads can yield null, which matches the nullable gameCode and
            // offerCode. Only replayVideoUrl is asserted non-null, and that holds because
            // writeToParcel always writes it as a non-null string.
            return KNBigSpinGameConfig(parcel.readString(), parcel.readString(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<KNBigSpinGameConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBigSpinGameConfig> = Creator()
    }
}
