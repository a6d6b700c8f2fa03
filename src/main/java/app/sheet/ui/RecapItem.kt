/*
 * Shows a recap line for one game: a price view with the game's name, amount and option, and a
 * tinted code view shown only when the model has a code. Equality and hashing delegate to the
 * model, so items with equal models count as equal.
 */
package app.sheet.ui

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.taltanix.apps.maitre.bet.model.jokerplus.JokerPlusGameRecapModel
import recycler.items.LayoutAdapter
import res.ColorIds
import ui.binding2.CodePriceBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class RecapItem(
    id: Int,
    private val viewModel: JokerPlusGameRecapModel
) : LayoutAdapter<RecapItem.ViewHolder>() {

    private val layoutId: Int = ViewIds.jokerPlusRecapItem
    private val spanSize: Int = LayoutIds.itemJokerPlusRecap

    init {
        this.identifier = id.toLong()
    }

    override val type get() = layoutId
    override val layoutRes get() = spanSize

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other == null || javaClass != other.javaClass -> false
            else -> (other as RecapItem).viewModel == viewModel
        }
    }

    override fun hashCode(): Int {
        return viewModel.hashCode()
    }

    override fun bindViewHolder(holder: ViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindRecap(viewModel)
    }

    override fun createViewHolder(v: View) = ViewHolder(v)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = CodePriceBinding.bind(itemView)

        // The tint is applied once when the holder is created, not on each bind, so it holds for
        // every recap this holder later shows.
        init {
            with(itemView) {
                val tint = ContextCompat.getColor(context, ColorIds.tint)
                binding.code.setTint(tint)
            }
        }

        fun bindRecap(viewModel: JokerPlusGameRecapModel) {
            binding.price.bindPrice(viewModel.name, viewModel.amount, viewModel.option, 8)
            binding.code.apply {
                // A null code hides the view with GONE and skips setText, so any earlier text
                // stays in the hidden view until a later code replaces it.
                if (viewModel.code == null) {
                    visibility = View.GONE
                } else {
                    visibility = View.VISIBLE
                    setText(viewModel.code)
                }
            }
        }
    }
}
