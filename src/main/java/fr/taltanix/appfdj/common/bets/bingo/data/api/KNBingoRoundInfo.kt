/*
 * Carries a round's start time, which is serializable and is also written to an Android Parcel as
 * one string that the Creator reads back.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBingoRoundInfo (
    val startTime: String? = ""
):AndroidParcel{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoRoundInfo> = Creator()
    }

    class Creator : Parcelable.Creator<KNBingoRoundInfo> {
        override fun createFromParcel(parcel: Parcel): KNBingoRoundInfo {
            return KNBingoRoundInfo(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KNBingoRoundInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeString accepts null and readString then returns null, so a null start time
        // survives the round trip.
        parcel.writeString(startTime)
    }
}
