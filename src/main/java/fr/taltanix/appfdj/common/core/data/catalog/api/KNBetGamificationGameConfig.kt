/*
 * Holds a game code, an offer code and an optional element cap, read by kotlinx.serialization from
 * keys game_code, offer_code and maxElements, and carries them through an Android Parcel.
 * writeToParcel and createFromParcel use the order gameCode, offerCode, maxElements; equals,
 * hashCode and toString cover the same fields.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KNBetGamificationGameConfig(

    @SerialName("game_code")
    val gameCode: String? = null,

    @SerialName("offer_code")
    val offerCode: String? = null,

    val maxElements: Int? = null,

) : AndroidParcel {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNBetGamificationGameConfig) return false
        if (gameCode != other.gameCode) return false
        if (offerCode != other.offerCode) return false
        if (maxElements != other.maxElements) return false
        return true
    }

    /**
     * Null fields add 0 and each step multiplies by 31, so equal configs always hash alike.
     */
    override fun hashCode(): Int {
        var result = gameCode?.hashCode() ?: 0
        result = 31 * result + (offerCode?.hashCode() ?: 0)
        result = 31 * result + (maxElements?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KNBetGamificationGameConfig(gameCode=$gameCode, offerCode=$offerCode, maxElements=$maxElements)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gameCode)
        dest.writeString(offerCode)
        // A flag precedes the value: 5 writes 1 then 5, null writes only 0.
        if (maxElements == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxElements)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetGamificationGameConfig> = Creator()
    }

    class Creator : Parcelable.Creator<KNBetGamificationGameConfig> {
        override fun createFromParcel(parcel: Parcel): KNBetGamificationGameConfig {
            // Arguments are positional and follow the write order; the third reads the flag, then
            // an int only when it is not 0.
            return KNBetGamificationGameConfig(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                )
        }

        override fun newArray(size: Int): Array<KNBetGamificationGameConfig?> {
            return arrayOfNulls(size)
        }
    }

}
