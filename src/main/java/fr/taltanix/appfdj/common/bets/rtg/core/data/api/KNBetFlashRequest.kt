/*
 * Describes a flash bet request that is sent as JSON under the snake_case names given by
 * SerialName, and that is also passed between Android components as a Parcelable. writeToParcel
 * and CREATOR must use the same field order: bet type, count, an optional grid block, app, then
 * the channel and device strings. The grid list is nested: each KNBetFlashGrid writes itself, and
 * its own creator reads it back.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBetFlashRequest(
    @SerialName("bet_type") val betType: String,
    @SerialName("count") val count: Int,
    @SerialName("filled_boards") val grids: List<KNBetFlashGrid>? = null,
    @SerialName("created_by_app") val app: String,
    @SerialName("distribution_channel") val distributionChannel: String = "Online",
    @SerialName("access_channel") val accessChannel: String = "Personal",
    @SerialName("device_type") val deviceType: String = "5"
    ) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(betType)
        parcel.writeInt(count)
        // A 0/1 flag records whether grids is null, which keeps a null list apart from an empty
        // one. Null writes only 0, while an empty list writes 1 and then a size of 0.
        if (grids == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(grids.size)
            for (grid in grids) {
                grid.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(app)
        parcel.writeString(distributionChannel)
        parcel.writeString(accessChannel)
        parcel.writeString(deviceType)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KNBetFlashRequest> = object : Parcelable.Creator<KNBetFlashRequest> {
            override fun createFromParcel(parcel: Parcel): KNBetFlashRequest {
                // Every string field here is non-null, so a null read throws instead of building
                // the object. This fails if the parcel was not written by writeToParcel in this
                // same order.
                val betType = parcel.readString()
                    ?: throw NullPointerException("Parcel read null betType.")
                val count = parcel.readInt()
                var grids: MutableList<KNBetFlashGrid>? = null
                // Any non-zero flag counts as present. On 0, grids stays null rather than becoming
                // an empty list, which matches what writeToParcel wrote.
                val hasGrids = (parcel.readInt() != 0)
                if (hasGrids) {
                    grids = mutableListOf()
                    val gridsSize = parcel.readInt()
                    for (i in 0 until gridsSize) {
                        grids.add(KNBetFlashGrid.CREATOR.createFromParcel(parcel))
                    }
                }
                val app = parcel.readString()
                    ?: throw NullPointerException("Parcel read null app.")
                val distributionChannel = parcel.readString()
                    ?: throw NullPointerException("Parcel read null distributionChannel.")
                val accessChannel = parcel.readString()
                    ?: throw NullPointerException("Parcel read null accessChannel.")
                val deviceType = parcel.readString()
                    ?: throw NullPointerException("Parcel read null deviceType.")
                return KNBetFlashRequest(betType, count, grids, app, distributionChannel, accessChannel, deviceType)
            }

            override fun newArray(size: Int): Array<KNBetFlashRequest?> = arrayOfNulls(size)
        }
    }
}
