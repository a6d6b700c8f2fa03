/*
 * Carries a bingo bet's draw information through a Parcel: an id, first and last draw dates (each
 * as a klock DateTime and as a string) and an optional total profit. The reader mirrors the writer
 * field by field. Any reordered or added write needs the same change in createFromParcel.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import com.soywiz.klock.DateTime as SerializableDate

data class KNBetBingoDrawsProxy(val id: String? = null,
                                val firstDrawDateV2: SerializableDate? = null,
                                val firstDrawDate: String = "",
                                val lastDrawDateV2: SerializableDate? = null,
                                val lastDrawDate: String = "",
                                val totalProfit: Long? = null) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            it.writeString(id)
            // DateTime values go through Java serialization, which also accepts null.
            it.writeSerializable(firstDrawDateV2)
            it.writeString(firstDrawDate)
            it.writeSerializable(lastDrawDateV2)
            it.writeString(lastDrawDate)
            // Presence flag before the nullable value
            if (totalProfit == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(totalProfit)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<KNBetBingoDrawsProxy> {

        override fun createFromParcel(parcel: Parcel): KNBetBingoDrawsProxy = KNBetBingoDrawsProxy(
                id = parcel.readString(),
                firstDrawDateV2 = parcel.readSerializable() as SerializableDate?,
                firstDrawDate = parcel.readString()!!,
                lastDrawDateV2 = parcel.readSerializable() as SerializableDate?,
                lastDrawDate = parcel.readString()!!,
                totalProfit = if (parcel.readInt() == 0) null else parcel.readLong()
        )

        override fun newArray(size: Int): Array<KNBetBingoDrawsProxy?> {
            return arrayOfNulls(size)
        }
    }
}
