/*
 * Holds one numbered grid and its ball selections, both as a kotlinx JSON-serializable value and
 * as an Android Parcelable packed by hand. writeToParcel writes the number, then the selection
 * count, then each selection. CREATOR reads them back in that same order, so the two methods must
 * change together.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
data class KNBetFlashGrid(val number: Int, val selections: List<KNBetFlashBalls>) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(number)
        parcel.writeInt(selections.size)
        for (balls in selections) {
            balls.writeToParcel(parcel, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KNBetFlashGrid> =
            object : Parcelable.Creator<KNBetFlashGrid> {
                override fun createFromParcel(parcel: Parcel): KNBetFlashGrid {
                    val number = parcel.readInt()
                    val selections: MutableList<KNBetFlashBalls> = mutableListOf()
                    val selectionsSize = parcel.readInt()
                    // Reads exactly the count written before the selections, so a count of zero
                    // gives an empty list. The parcelize creator for KNBetFlashBalls rebuilds each
                    // element.
                    for (i in 0 until selectionsSize) {
                        selections.add(parcelableCreator<KNBetFlashBalls>().createFromParcel(parcel))
                    }
                    return KNBetFlashGrid(number = number, selections = selections)
                }

                override fun newArray(size: Int): Array<KNBetFlashGrid?> = arrayOfNulls(size)
            }
    }
}
