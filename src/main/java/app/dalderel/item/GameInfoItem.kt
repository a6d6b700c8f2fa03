package app.dalderel.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dalderel.res.ItemTypes
import app.dalderel.res.LayoutIds
import app.ui.binding3.ItemBinding
import app.ui.extensions.applyScriptColors
import fr.taltanix.apps.maitre.dalderel.model.InfoModel
import recycler.items.LayoutAdapter

/**
 * A list row that shows one InfoModel's icon, label and value. Its identifier comes from id, but
 * equality and hashing use the model only. So items with different ids and equal models compare
 * equal, while an item whose model changed compares unequal even with the same id.
 */
class GameInfoItem(
    private val id: Int,
    private val model: InfoModel
) : LayoutAdapter<GameInfoItem.ViewHolder>() {

    init {
        // The identifier is set once at construction from id.
        identifier = id.toLong()
    }

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind(model)
    }

    override val type: Int = ItemTypes.GAME_INFO

    override val layoutRes: Int = LayoutIds.GAME_INFO
    override fun createViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The class check means an instance of a subclass never equals a GameInfoItem.
        if (javaClass != other?.javaClass) return false
        other as GameInfoItem
        return model == other.model
    }

    /**
     * The hash uses only the model, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return model.hashCode()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemBinding.bind(itemView)
        fun bind(model: InfoModel) {
            binding.image.setImageResource(model.iconResId)
            binding.titleText.text = model.label
            // The raw value is passed through applyScriptColors with the row view's context before
            // it is shown.
            binding.subtitleText.text = model.value.applyScriptColors(itemView.context)
        }
    }
}
