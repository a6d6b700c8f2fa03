/*
 * Base adapter whose subclasses supply a Tileable; uid2 reads its uid on each access.
 */
package tiles

import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import recycler.items.LayoutAdapter

abstract class TileAdapter<H: RecyclerView.ViewHolder>: LayoutAdapter<H>() {
    protected abstract val tileable: Tileable
    val uid2: String?
        get() = tileable.uid
}
