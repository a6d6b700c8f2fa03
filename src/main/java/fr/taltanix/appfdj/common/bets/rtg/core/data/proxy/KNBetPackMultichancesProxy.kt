/*
 * Holds a pack made of parts, grid descriptions, counts and amounts, and flattens it into a
 * Parcel. Each list is written as its size followed by each element's own writeToParcel output.
 * The reader then builds a list of that size by calling the element creators in sequence. Field
 * order in writeToParcel and createFromParcel must stay identical, because moving one field shifts
 * every read after it.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesGridsPart
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetPackMultichancesProxy(
        val id: String = "",
        val parts: List<KNBetPackMultichancesPartProxy> = emptyList(),
        val description: List<KNBetMultichancesGridsPart> = emptyList(),
        val totalBoards: Int = 0,
        val totalParts: Int = 0,
        private val amount: Long = 0,
        val partAmount: Long = 0,
        private val availableParts: Int = 0,
        val selected: Boolean = false
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // id is a non-null String, so the reader's `!!` on readString holds for data written here.
        parcel.writeString(this.id)
        parcel.writeInt(this.parts.size)
        // Elements follow the count with no per-element header. Each part writes exactly two ints,
        // so the reader must consume them with the matching part CREATOR.
        this.parts.forEach { part -> part.writeToParcel(parcel, flags) }
        parcel.writeInt(this.description.size)
        // Grid parts are written by their own writeToParcel and read back by parcelableCreator for
        // the same type, so both sides depend on that type's layout.
        this.description.forEach { gridsPart -> gridsPart.writeToParcel(parcel, flags) }
        parcel.writeInt(this.totalBoards)
        parcel.writeInt(this.totalParts)
        parcel.writeLong(this.amount)
        parcel.writeLong(this.partAmount)
        parcel.writeInt(this.availableParts)
        parcel.writeInt(if (this.selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetPackMultichancesProxy> =
            object : Parcelable.Creator<KNBetPackMultichancesProxy> {
                override fun createFromParcel(parcel: Parcel): KNBetPackMultichancesProxy {
                    return KNBetPackMultichancesProxy(
                        id = parcel.readString()!!,
                        parts = MutableList(parcel.readInt()) {
                            KNBetPackMultichancesPartProxy.CREATOR.createFromParcel(
                                parcel
                            )
                        },
                        description = MutableList(parcel.readInt()) {
                            parcelableCreator<KNBetMultichancesGridsPart>().createFromParcel(
                                parcel
                            )
                        },
                        totalBoards = parcel.readInt(),
                        totalParts = parcel.readInt(),
                        amount = parcel.readLong(),
                        partAmount = parcel.readLong(),
                        availableParts = parcel.readInt(),
                        selected = (parcel.readInt() != 0)
                    )
                }

                // Supplies typed arrays of nullable slots for Parcelable array unmarshalling.
                override fun newArray(size: Int): Array<KNBetPackMultichancesProxy?> {
                    return arrayOfNulls(size)
                }
            }
    }

}
