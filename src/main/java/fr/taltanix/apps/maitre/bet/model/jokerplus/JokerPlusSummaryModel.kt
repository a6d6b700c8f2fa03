/*
 * Bundles an optional mention with a list of game lines into one Parcelable. writeToParcel writes
 * the mention, then the list size, then each game inline. The creator reads them back in that
 * order, using the size prefix to know how many nested game records follow.
 */
package fr.taltanix.apps.maitre.bet.model.jokerplus

import android.os.Parcel
import android.os.Parcelable

data class JokerPlusSummaryModel(
        val mention: String? = null,
        val games: List<JokerPlusGameRecapModel>) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JokerPlusSummaryModel> = SummaryModelCreator()
    }

    class SummaryModelCreator : Parcelable.Creator<JokerPlusSummaryModel> {

        override fun createFromParcel(parcel: Parcel): JokerPlusSummaryModel {
            val mention = parcel.readString()
            // The count written by writeToParcel tells the reader how many records to consume. A
            // count of zero yields an empty list.
            val size = parcel.readInt()
            val games = ArrayList<JokerPlusGameRecapModel>(size).apply {
                repeat(size) {
                    // Each game is read with the game model's creator directly, because the games
                    // were written inline without any class name.
                    add(JokerPlusGameRecapModel.CREATOR.createFromParcel(parcel))
                }
            }
            return JokerPlusSummaryModel(mention, games)
        }

        override fun newArray(size: Int): Array<JokerPlusSummaryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(mention)
        out.writeInt(games.size)
        // Each game writes only its fields here. Changing this to a typed write would break the
        // matching read in the creator.
        games.forEach { game -> game.writeToParcel(out, flags) }
    }
}
