/*
 * Bundles a wager, a config, round info and a list of texts into one serializable response and
 * copies it by hand to and from an Android Parcel. writeToParcel writes each field in declaration
 * order, each preceded by a 1 or 0 presence flag. The Creator reads them back in the same order,
 * so the two methods must change together.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBingoRsp (
    val wager: KNBingoWager? = null,
    val config: KNBingoConfig? = null,
    val roundInfo : KNBingoRoundInfo? = null,
    val texts : List<KNBingoTexts>? = emptyList()
):AndroidParcel{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBingoRsp> = Creator()
    }

    class Creator : Parcelable.Creator<KNBingoRsp> {
        override fun createFromParcel(parcel: Parcel): KNBingoRsp {
            // Each field starts with its presence flag; a 0 means nothing else was written for
            // that field, so the next int belongs to the next field.
            return KNBingoRsp(
                wager = if(parcel.readInt() == 0) null else KNBingoWager.CREATOR.createFromParcel(parcel),
                config = if(parcel.readInt() == 0) null else parcelableCreator<KNBingoConfig>().createFromParcel(parcel),
                roundInfo = if(parcel.readInt() == 0) null else KNBingoRoundInfo.CREATOR.createFromParcel(parcel),
                texts = if(parcel.readInt() == 0) null else List(parcel.readInt()) { KNBingoTexts.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<KNBingoRsp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        wager.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }else{
                parcel.writeInt(0)
            }
        }
        config.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }else{
                parcel.writeInt(0)
            }
        }
        roundInfo.let {
            if (it != null) {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }else{
                parcel.writeInt(0)
            }
        }

        texts.let {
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
