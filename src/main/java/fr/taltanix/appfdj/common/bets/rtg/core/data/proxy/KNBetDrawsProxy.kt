/*
 * Parcelable holder for a bet's draws: the draw list, the first and last draw period and date, and
 * an overall profit. Values cross Android components by being written field by field to a Parcel
 * and read back by CREATOR. writeToParcel and createFromParcel must stay in lockstep, since the
 * draw list is preceded by its size and each nullable nested object by a 0/1 presence flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import com.soywiz.klock.DateTime as DateValue
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetDrawsProxy(
    val draws: List<KNBetDrawProxy> = emptyList(),
    val id: String? = null,
    val firstDrawPeriod: KNMaskProxy? = null,
    val firstDrawDateV2: DateValue? = null,
    val firstDrawDate: String = "",
    val lastDrawPeriod: KNMaskProxy? = null,
    val lastDrawDateV2: DateValue? = null,
    val lastDrawDate: String = "",
    val globalProfit: KNBetProfitProxy? = null
    ): AndroidParcel {

    companion object CREATOR : Parcelable.Creator<KNBetDrawsProxy> {

    override fun createFromParcel(parcel: Parcel): KNBetDrawsProxy {
        // Fields are read in exactly the order writeToParcel writes them, and reordering either
        // side makes every later read consume the wrong bytes. The list is rebuilt by reading the
        // size int, then decoding that many KNBetDrawProxy entries from the same parcel.
        return KNBetDrawsProxy(
            draws = mutableListOf<KNBetDrawProxy>().apply { repeat(parcel.readInt()) {                    add(KNBetDrawProxy.CREATOR.createFromParcel(parcel))                } },
            id = parcel.readString(),
            firstDrawPeriod = KNMaskProxy.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
            firstDrawDateV2 = parcel.readSerializable() as DateValue?,
            firstDrawDate = parcel.readString()!!,
            lastDrawPeriod = KNMaskProxy.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel),
            lastDrawDateV2 = parcel.readSerializable() as DateValue?,
            lastDrawDate = parcel.readString()!!,
            globalProfit = KNBetProfitProxy.CREATOR.takeIf { parcel.readInt() != 0 }?.createFromParcel(parcel)
                                ,
        )
    }

    override fun newArray(size: Int): Array<KNBetDrawsProxy?> {
        return arrayOfNulls(size)
    }
    }


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        draws.let {
            parcel.writeInt(it.size)
            it.forEach { e -> e.writeToParcel(parcel, flags) }
        }
        parcel.writeString(id)
        // Writes 0 for null, or 1 followed by the nested object's own fields, which matches the
        // takeIf check on the read side.
        firstDrawPeriod.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(firstDrawDateV2)
        parcel.writeString(firstDrawDate)
        lastDrawPeriod.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeSerializable(lastDrawDateV2)
        parcel.writeString(lastDrawDate)
        globalProfit.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

}
