/*
 * Pairs one sort option with its selected flag and writes both to a Parcel: the option by enum
 * constant name, the flag as an int.
 */
package fr.taltanix.appfdj.common.lobby.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLobbyRefineSortProxy(
    val id: KNLobbyRefineSortEnum,
    val selected: Boolean,
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Storing the name rather than the ordinal keeps parcels readable if constants are
        // reordered, but renaming a constant breaks reading.
        parcel.writeString(id.name)
        parcel.writeInt(if (selected) 1 else 0)
    }

    class Creator : Parcelable.Creator<KNLobbyRefineSortProxy> {
        override fun createFromParcel(parcel: Parcel): KNLobbyRefineSortProxy {
            return KNLobbyRefineSortProxy(
                id = KNLobbyRefineSortEnum.valueOf(parcel.readString()!!),
                selected = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<KNLobbyRefineSortProxy?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLobbyRefineSortProxy> = Creator()
    }
}
