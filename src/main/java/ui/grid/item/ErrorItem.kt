/*
 * Shows an error message with an optional action button. Items compare and hash by their
 * ErrorModel alone. Callers reach the action button through the holder, and unbinding removes its
 * click listener so a recycled holder does not keep a stale action.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ItemLayouts
import app.resources.ItemTypes
import app.ui.binding2.ButtonTextBinding
import com.google.android.material.button.MaterialButton
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import recycler.items.LayoutAdapter

internal class ErrorItem(val model: ErrorModel) : LayoutAdapter<ErrorItem.ErrorViewHolder>() {

    /**
     * Two error items are equal when their models are equal, whatever the item identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        return model == (other as ErrorItem).model
    }

    override fun hashCode(): Int = model.hashCode()

    override val type = ItemTypes.errorItem
    override val layoutRes = ItemLayouts.itemError

    override fun bindView(holder: ErrorViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showError(model)
    }

    override fun unbindView(holder: ErrorViewHolder) {
        super.unbindView(holder)
        holder.clearAction()
    }

    override fun createViewHolder(v: View): ErrorViewHolder {
        return ErrorViewHolder(v)
    }

    internal class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ButtonTextBinding.bind(itemView)

        /**
         * Exposed so code outside the holder can attach the click listener. clearAction removes it
         * again on unbind.
         */
        val actionButton: MaterialButton
            get() = binding.actionButton

        fun showError(model: ErrorModel) {
            binding.labelText.text = model.message
            binding.actionButton.apply {
                text = model.positiveLabel
                // The button is shown only when the model carries retryData. With null retryData
                // it is GONE, although its label is still set.
                visibility = if (model.retryData == null) View.GONE else View.VISIBLE
            }
        }

        fun clearAction() {
            actionButton.setOnClickListener(null)
        }
    }
}
