/*
 * Adapts a banner model into a list tile. On bind, the view holder passes the model and click
 * callback to the banner view; on unbind it clears the callback, so a recycled view keeps no stale
 * listener. Equality combines the tile identifier with the model.
 */
package app.tiles.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.tiles.binding.BannerBinding
import fr.taltanix.apps.maitre.tiles.banner.models.BannerModel
import resources.LayoutIds
import resources.ViewTypeIds
import tiles.TileAdapter

class BannerItem(
    private val model: BannerModel,
    private val onBannerClickListener: ((Any) -> Unit)?,
) : TileAdapter<BannerItem.ViewHolder>() {
    override val type: Int = ViewTypeIds.banner
    override val layoutRes: Int = LayoutIds.banner

    override val tileable: BannerModel
        get() = model

    override fun createViewHolder(v: View): ViewHolder {
        return ViewHolder(v)
    }

    /**
     * The superclass bind runs first, then the banner receives the current listener before the
     * model is bound.
     */
    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bindBanner(tileable, onBannerClickListener)
    }

    override fun unbindView(holder: ViewHolder) {
        super.unbindView(holder)
        holder.clearClickListener()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        // Items are equal only when they share class, identifier and model.
        return identifier == (other as BannerItem).identifier && tileable == other.tileable
    }

    override fun hashCode(): Int {
        // Combines the superclass hash with the model hash, using the usual factor of 31.
        return super.hashCode() * 31 + tileable.hashCode()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = BannerBinding.bind(itemView)
        fun bindBanner(
            model: BannerModel,
            onBannerClickListener: ((Any) -> Unit)?,
        ) = with(binding.banner) {
            this.onBannerClickListener = onBannerClickListener
            bind(model)
        }

        fun clearClickListener() {
            binding.banner.onBannerClickListener = null
        }
    }
}
