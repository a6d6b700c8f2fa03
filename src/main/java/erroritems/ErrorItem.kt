package erroritems

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ItemLayouts
import app.resources.ItemTypes
import app.ui.binding2.ButtonTextBinding
import fr.taltanix.apps.fdj.R
import recycler.items.LayoutAdapter

/**
 * Retry row at the end of a paged list: a short error message and a retry button, which calls
 * the listener given to setOnClick.
 */
class ErrorItem : LayoutAdapter<ErrorItem.ErrorViewHolder>() {

    private var onClick: (() -> Unit)? = null

    override val type = ItemTypes.errorItem
    override val layoutRes = ItemLayouts.itemError

    fun setOnClick(listener: () -> Unit) {
        onClick = listener
    }

    override fun bindView(holder: ErrorViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.bind(onClick)
    }

    /**
     * Removes the click listener so a recycled holder does not keep this row's listener.
     */
    override fun unbindView(holder: ErrorViewHolder) {
        super.unbindView(holder)
        holder.clearAction()
    }

    override fun createViewHolder(v: View): ErrorViewHolder = ErrorViewHolder(v)

    class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ButtonTextBinding.bind(itemView)

        fun bind(onClick: (() -> Unit)?) {
            binding.labelText.setText(R.string.error_try_again)
            binding.actionButton.setText(R.string.retry)
            binding.actionButton.setOnClickListener { onClick?.invoke() }
        }

        fun clearAction() {
            binding.actionButton.setOnClickListener(null)
        }
    }
}
