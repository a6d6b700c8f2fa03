/*
 * Holds the lobby screen state as two DiffModel values, the tab list and the selected lobby, and
 * carries it through an Android Parcel. LobbyModelCreator rebuilds it by reading the fields in the
 * order writeToParcel wrote them. equals is not overridden here.
 */
package fr.taltanix.apps.maitre.lobby.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.ui.base.contract.DiffModelWrapper
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.apps.maitre.ui.base.model.Tab
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

class LobbyModel(
    val tabs: DiffModel<List<Tab<Lobby>>>,
    val selectedLobby: DiffModel<SelectedLobby>
) : DiffModelWrapper {

    /**
     * The write order must match the read order in createFromParcel: tabs first, then selectedLobby.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(tabs, flags)
        parcel.writeParcelable(selectedLobby, flags)
    }

    override fun describeContents() = 0

    /**
     * JvmField exposes CREATOR as a static field, which is the form Android's Parcelable mechanism
     * needs in order to rebuild this class.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyModel> = LobbyModelCreator()
    }

    class LobbyModelCreator : Parcelable.Creator<LobbyModel> {
        /**
         * Both reads use this class's class loader. The !! makes a null entry throw
         * NullPointerException instead of building a model with a missing field.
         */
        override fun createFromParcel(parcel: Parcel) = LobbyModel(
            parcel.readParcelable(LobbyModel::class.java.classLoader)!!,
            parcel.readParcelable(LobbyModel::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<LobbyModel>(size)
    }
}
