/*
 * Presents a search model as a lobby tile. The adapter supplies the lobby search layout and view
 * type and wraps each inflated view in a ViewHolder. On binding, it hands the model and the
 * optional click listener to the root view. Two tiles are equal when their identifier and model
 * match.
 */
package search.tile

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.LobbySearchBinding
import fr.taltanix.apps.maitre.tiles.search.model.SearchModel
import lobby.LayoutIds
import lobby.ViewTypeIds
import tiles.TileAdapter

@LayoutRes
private val layoutRes = LayoutIds.lobby_search

private val viewType = ViewTypeIds.tile_type_lobby_search

class SearchTileItem(
    private val model: SearchModel,
    private val onBannerClickListener: ((Any) -> Unit)?
) : TileAdapter<SearchTileItem.ViewHolder>() {

    override fun createViewHolder(v: View) = ViewHolder(v)

    /**
     * Qualified so it reads the file-level value rather than recursing into this same property.
     */
    override val layoutRes get() = search.tile.layoutRes

    override val type get() = viewType

    override val tileable get() = model

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(tileable, onBannerClickListener)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = LobbySearchBinding.bind(itemView)

        fun bind(model: SearchModel, onBannerClickListener: ((Any) -> Unit)?) {
            binding.root.bind(model, onBannerClickListener)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this tile.
        if (other == null || javaClass != other.javaClass) return false
        other as SearchTileItem
        return identifier == other.identifier && tileable == other.tileable
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tileable.hashCode()
        return result
    }
}
