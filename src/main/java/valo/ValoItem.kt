/*
 * Adapter tile that inflates the Valo winner layout and hands its whole ValoModel to the winner
 * view through view binding. The adapter creates a holder per inflated view, and each bind fills
 * it from the model this tile holds.
 */
package valo

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.ValoWinnerBinding
import fr.taltanix.apps.maitre.tiles.valo.models.ValoModel
import resources.LayoutIds
import resources.ViewTypeIds
import tiles.TileAdapter

/**
 * Tile showing the winners of a ValoModel, one at a time.
 */
class ValoItem(
    private val model: ValoModel,
) : TileAdapter<ValoItem.ViewHolder>() {
    override val type: Int = ViewTypeIds.valo
    override val layoutRes: Int = LayoutIds.valoWinner

    override val tileable: ValoModel
        get() = model

    override fun createViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * The base binding runs first, then the winner view is filled from the model.
     */
    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bindValo(tileable)
    }

    /**
     * Two tiles are equal only when they share the same class, the same identifier and equal
     * models.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        return identifier == (other as ValoItem).identifier && tileable == other.tileable
    }

    /**
     * Mixes the base hash with the model's hash; for example a base hash of 7 and a model hash of
     * 2 give 7 * 31 + 2 = 219.
     */
    override fun hashCode(): Int {
        return super.hashCode() * 31 + tileable.hashCode()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder, when the view is inflated, and reused on every
         * rebind.
         */
        private val binding = ValoWinnerBinding.bind(itemView)

        fun bindValo(model: ValoModel) {
            binding.winner.bindModel(model)
        }
    }
}
