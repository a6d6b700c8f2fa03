/*
 * Holds one refine filter subsection with its title, selected and disabled state, a selected-game
 * count and a list of game strings, written to and read from a Parcel field by field in matching
 * order.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineFilterSubSectionProxy(
    val title: String,
    val selected: Boolean,
    val disabled: Boolean,
    val totalSelectedGames: Int,
    val games: List<String>
) : AndroidParcel {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineFilterSubSectionProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNLobbyRefineFilterSubSectionProxy> {
        override fun createFromParcel(parcel: Parcel) = KNLobbyRefineFilterSubSectionProxy(
            title = parcel.readString()!!,
            selected = parcel.readInt() != 0,
            disabled = parcel.readInt() != 0,
            totalSelectedGames = parcel.readInt(),
            games = parcel.createStringArrayList()!!
        )

        override fun newArray(size: Int): Array<KNLobbyRefineFilterSubSectionProxy?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(title)
        writeInt(if (selected) 1 else 0)
        writeInt(if (disabled) 1 else 0)
        writeInt(totalSelectedGames)
        // The games list is written with writeStringList and read back with createStringArrayList,
        // which keeps its order. Its position after the count has to match on both sides.
        writeStringList(games)
    }
}
