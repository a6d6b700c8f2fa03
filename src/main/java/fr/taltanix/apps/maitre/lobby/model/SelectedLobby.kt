/*
 * Pairs a lobby with its tab position and parcels them as an int followed by the lobby. The
 * creator reads them back in that same order.
 */
package fr.taltanix.apps.maitre.lobby.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

class SelectedLobby(val position: Int, val lobby: Lobby) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(position)
        parcel.writeParcelable(lobby, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedLobby> = SelectedLobbyCreator()
    }

    class SelectedLobbyCreator : Parcelable.Creator<SelectedLobby> {
        /**
         * readInt must run before readParcelable, otherwise the lobby's bytes would be read as the
         * position. A null lobby throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = SelectedLobby(
            parcel.readInt(),
            parcel.readParcelable(SelectedLobby::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SelectedLobby>(size)
    }
}
