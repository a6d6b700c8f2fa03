/*
 * Holds a bet recap's amount, grids, draw masks, joker-plus entries and draw number, and can be
 * serialized with kotlinx or sent as an Android parcel. writeToParcel writes each nullable list or
 * number as a presence flag, then the size and the elements. Creator.createFromParcel reads them
 * back in the same order, so the two methods must change together.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.common.api.KNAmount
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNBetRecapDematDetail(
    val amount: KNAmount? = null,
    val grids: List<KNBetGridProxy>? = null,
    val drawMasks: List<Int>? = null,
    val jokerPlus: List<KNBetDematJokerPlus>? = null,
    val drawNumber: Int? = null,
) : AndroidParcel {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable records a null amount by itself, so no presence flag comes before it.
        out.writeParcelable(amount, flags)
        // Each list is written as flag 1, its size, then its elements, or as a lone 0 when null.
        // For example, two grids give 1, 2, then each grid's own fields.
        grids?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { obj -> obj.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        drawMasks?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach(out::writeInt)
        } ?: out.writeInt(0)
        jokerPlus?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { obj -> obj.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
        drawNumber?.let {
            out.writeInt(1)
            out.writeInt(drawNumber)
        } ?: out.writeInt(0)
    }

    class Creator : Parcelable.Creator<KNBetRecapDematDetail> {
        override fun createFromParcel(parcel: Parcel): KNBetRecapDematDetail {
            // Kotlin evaluates the named arguments in the order they are written, so the reads
            // below follow the write order.
            return KNBetRecapDematDetail(
                amount = parcel.readParcelable(KNBetRecapDematDetail::class.java.classLoader),
                grids = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<KNBetGridProxy>(size).apply {
                        // Each element is read by its own CREATOR, whose layout must match that
                        // element's writeToParcel.
                        for (i in 0 until size) add(KNBetGridProxy.CREATOR.createFromParcel(parcel))
                    }
                },
                drawMasks = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<Int>(size).apply {
                        for (i in 0 until size) add(parcel.readInt())
                    }
                },
                jokerPlus = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    ArrayList<KNBetDematJokerPlus>(size).apply {
                        for (i in 0 until size) add(KNBetDematJokerPlus.CREATOR.createFromParcel(parcel))
                    }
                },
                drawNumber = if (parcel.readInt() == 0) null else parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<KNBetRecapDematDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetRecapDematDetail> = Creator()
    }
}
