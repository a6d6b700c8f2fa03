/*
 * Pairs a lobby tab's tile list with its jackpot model, both as DiffModel values, and adds Parcel
 * support and value equality. The creator reads tiles and then jackpot, the same order
 * writeToParcel writes them. Swapping either side would hand each field the other's bytes.
 */
package fr.taltanix.apps.maitre.lobby.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import fr.taltanix.apps.maitre.ui.base.contract.DiffModelWrapper
import fr.taltanix.apps.maitre.ui.base.model.DiffModel

class LobbyTabModel(
    val tiles: DiffModel<List<Tileable>>,
    val jackpot: DiffModel<ObteVikLobbyModel>
) : DiffModelWrapper {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LobbyTabModel> = LobbyTabModelCreator()
    }

    class LobbyTabModelCreator : Parcelable.Creator<LobbyTabModel> {
        /**
         * Both reads use this class's class loader, and a null entry throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = LobbyTabModel(
            parcel.readParcelable(LobbyTabModel::class.java.classLoader)!!,
            parcel.readParcelable(LobbyTabModel::class.java.classLoader)!!,
        )

        override fun newArray(size: Int) = arrayOfNulls<LobbyTabModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(tiles, flags)
        dest.writeParcelable(jackpot, flags)
    }

    /**
     * Two models are equal when tiles and jackpot each compare equal by their own equals. hashCode
     * mixes the same two fields, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LobbyTabModel) return false

        if (tiles != other.tiles) return false
        if (jackpot != other.jackpot) return false

        return true
    }

    /**
     * For example, a tiles hash of 2 and a jackpot hash of 5 give 31 * 2 + 5 = 67.
     */
    override fun hashCode(): Int {
        var result = tiles.hashCode()
        result = 31 * result + jackpot.hashCode()
        return result
    }

    override fun toString(): String {
        return "LobbyTabModel(tiles=$tiles, jackpot=$jackpot)"
    }
}
