/*
 * Shows a jackpot model as a lobby tile in a RecyclerView through the TileAdapter base. The item
 * declares the lobby jackpot layout and view type, builds a view holder that binds that layout,
 * and on each bind passes the currently held model to the layout's root view. The model can be
 * swapped with setModel, and both equality and hash code include it, so replacing the model
 * changes how the item compares.
 */
package obtevik

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.LobbyJackpotBinding
import app.tiles.res.LayoutIds
import app.tiles.res.ViewTypeIds
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import tiles.TileAdapter

class ObteVikLobbyItem(
    model: ObteVikLobbyModel
) : TileAdapter<ObteVikLobbyItem.ObteVikLobbyViewHolder>() {

    /* ------------------------------------------------------------------ */
    /* Metadata                                                            */
    /* ------------------------------------------------------------------ */
    override var tileable: ObteVikLobbyModel = model

    override val type: Int = ViewTypeIds.SUPER_JACKPOT_EURO_MILLION
    override val layoutRes: Int = LayoutIds.LOBBY_JACKPOT

    override fun createViewHolder(v: View): ObteVikLobbyViewHolder =
        ObteVikLobbyViewHolder(v)

    /**
     * Replaces the shown jackpot model; the next bind shows the new amounts.
     */
    fun setModel(model: ObteVikLobbyModel) {
        tileable = model
    }

    /* ------------------------------------------------------------------ */
    /* Data Binding                                                        */
    /* ------------------------------------------------------------------ */
    override fun bindViewHolder(
        holder: ObteVikLobbyViewHolder,
        payloads: List<Any>
    ) {
        // The base bind runs first, then the holder shows whichever model is held at that moment.
        super.bindViewHolder(holder, payloads)
        holder.bindView(tileable)
    }

    /* ------------------------------------------------------------------ */
    /* ViewHolder                                                          */
    /* ------------------------------------------------------------------ */
    class ObteVikLobbyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The binding is created once per holder from its item view and reused each time the
         * holder is rebound.
         */
        private val binding = LobbyJackpotBinding.bind(itemView)

        fun bindView(model: ObteVikLobbyModel) {
            binding.root.bindModel(model)
        }
    }

    /* ------------------------------------------------------------------ */
    /* Equality                                                            */
    /* ------------------------------------------------------------------ */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes, so an instance of a subclass never equals this item.
        if (other == null || other.javaClass != this.javaClass) return false

        other as ObteVikLobbyItem

        // Equal only when the base class identifier and the held model both match.
        return identifier == other.identifier &&
                tileable == other.tileable
    }

    override fun hashCode(): Int {
        // Starts from the base class hash and mixes in the model with factor 31.
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }
}
