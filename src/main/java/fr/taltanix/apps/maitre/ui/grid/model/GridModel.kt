/*
 * Describes one bet grid for display: game type, titles, main balls, optional secondary balls,
 * state flags and the underlying KNBetGridProxy. The class is not a data class and defines no
 * equals, so two grids are equal only when they are the same instance. writeToParcel and CREATOR
 * define a single parcel layout and must stay in step: adding, removing or reordering a field in
 * one needs the same change in the other.
 */
package fr.taltanix.apps.maitre.ui.grid.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import java.util.ArrayList

class GridModel(
        // Common
        val gameType: KNGameTypeEnum,
        val title: String,
        val subTitle: String?,
        val option: String?,
        val numbers: List<BallModel>,
        val secondaryNumbersPrefix: String?,
        val secondaryNumbers: List<BallModel>?,
        val selected: Boolean,
        val disabled: Boolean,
        val favorite: Boolean,
        val flashInProgress: Boolean,
        // Data
        val data: KNBetGridProxy
): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(gameType, flags)
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(option)
        // The ball count is written before the balls so the reader knows how many to read. Each
        // ball is written inline through BallModel.writeToParcel rather than writeParcelable, so
        // no class header comes before it, and reading must go through BallModel.CREATOR.
        dest.writeInt(numbers.size)
        numbers.forEach { ball -> ball.writeToParcel(dest, flags) }
        dest.writeString(secondaryNumbersPrefix)
        // A marker tells a null list from an empty one. Null is written as 0. An empty list is
        // written as 1 then 0. Two balls are written as 1, 2 and then both balls.
        if (secondaryNumbers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondaryNumbers.size)
            secondaryNumbers.forEach { ball -> ball.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (disabled) 1 else 0)
        dest.writeInt(if (favorite) 1 else 0)
        dest.writeInt(if (flashInProgress) 1 else 0)
        dest.writeParcelable(data, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GridModel> {
            // gameType, title and data are forced non-null with !!, so a parcel holding null for
            // any of them throws.
            override fun createFromParcel(parcel: Parcel): GridModel {
                return GridModel(
                        gameType = parcel.readParcelable(GridModel::class.java.classLoader)!!,
                        title = parcel.readString()!!,
                        subTitle = parcel.readString(),
                        option = parcel.readString(),
                        numbers = parcel.readInt().let { count ->
                            ArrayList<BallModel>(count).apply {
                                for (i in 0 until count) {
                                    add(BallModel.CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        secondaryNumbersPrefix = parcel.readString(),
                        secondaryNumbers = if (parcel.readInt() == 0) {
                            null
                        } else {
                            // The count is read only when the marker was not 0, matching the
                            // writer, which skips the count for a null list.
                            parcel.readInt().let { count ->
                                ArrayList<BallModel>(count).apply {
                                    for (i in 0 until count) {
                                        add(BallModel.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        },
                        selected = parcel.readInt() != 0,
                        disabled = parcel.readInt() != 0,
                        favorite = parcel.readInt() != 0,
                        flashInProgress = parcel.readInt() != 0,
                        data = parcel.readParcelable(GridModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<GridModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
