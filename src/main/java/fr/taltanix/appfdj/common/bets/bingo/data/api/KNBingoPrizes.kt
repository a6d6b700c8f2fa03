/*
 * Holds a serializable, nullable list of prizes and copies it to and from an Android Parcel by
 * hand: writeToParcel writes a presence flag, then a count, then each prize in turn, and the
 * Creator reads the same values back in that order.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBingoPrizes(
    val prize :List<KNBingoPrize>? = emptyList()
):AndroidParcel{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoPrizes> = Creator()
    }

    class Creator : Parcelable.Creator<KNBingoPrizes> {
        override fun createFromParcel(parcel: Parcel): KNBingoPrizes {
            return KNBingoPrizes(
                if(parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<KNBingoPrize>().createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<KNBingoPrizes?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        prize.let {
            if (it != null) {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { it0 ->
                    it0.writeToParcel(parcel, flags)
                }
            } else {
                parcel.writeInt(0)
            }
        }
    }
}
