/*
 * A list tile that shows a MentionModel's text in a single text view. It supplies its view type
 * and layout ids, creates its holder, and binds the model to that holder.
 */
package ui.mention

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.maitre.tiles.mention.models.MentionModel
import app.tiles.binding.TextViewBinding
import res.LayoutIds
import res.ViewTypeIds
import tiles.TileAdapter

class MentionItem(private val model: MentionModel) : TileAdapter<MentionItem.MentionViewHolder>() {
    class MentionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private val binding = TextViewBinding.bind(itemView)

        fun bindModel(model: MentionModel) = with(binding){
            textView.text = model.text
        }
    }

    override val type: Int = ViewTypeIds.mentionItem
    override val layoutRes: Int = LayoutIds.mentionItem

    /**
     * Two items are equal only when they have the exact same class, identifier and model; hashCode
     * also mixes in the model.
     */
    override fun equals(other: Any?) = if (this === other) true else when {
        other == null || other::class.java != this::class.java -> false
        else -> {
            with(other as MentionItem) {
                this@MentionItem.identifier == identifier && this@MentionItem.tileable == tileable
            }
        }
    }
    override fun hashCode() = super.hashCode() * 31 + tileable.hashCode()
    override fun bindViewHolder(holder: MentionViewHolder, payloads: List<Any>) {
        // The base binding runs first, and then the text is set.
        super.bindViewHolder(holder, payloads)
        holder.bindModel(tileable)
    }

    override val tileable get() = model
    override fun createViewHolder(v: View) = MentionViewHolder(v)
}
