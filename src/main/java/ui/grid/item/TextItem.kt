/*
 * Shows one block of text in a list row with clickable ranges. Each link in the model becomes a
 * ClickableSpan that sends the link's routing value to the caller's listener. Unbinding clears the
 * text, which also drops the spans and the listener references they hold.
 */
package ui.grid.item

import android.os.Parcelable
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import fr.taltanix.apps.maitre.ui.base.model.TextModel

import app.ext.toScriptSpannable

import app.ui.binding2.SingleTextBinding

import recycler.items.LayoutAdapter

import ui.items.ItemIds
import ui.items.ItemLayouts

internal class TextItem(
    private val model: TextModel,
    private val linkClickListener: ((Parcelable?) -> Unit)?,
) : LayoutAdapter<TextItem.TextHolder>() {

    override val type: Int = ItemIds.textItem
    override val layoutRes: Int = ItemLayouts.textItem

    override fun bindViewHolder(holder: TextHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bindText(model, linkClickListener)
    }

    override fun createViewHolder(view: View): TextHolder {
        return TextHolder(view)
    }

    override fun unbindViewHolder(holder: TextHolder) {
        super.unbindViewHolder(holder)
        holder.clearText()
    }


    class TextHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val textView = SingleTextBinding.bind(itemView).textView

        init {
            // LinkMovementMethod is what delivers taps to ClickableSpan. It is set once here
            // because the holder and its TextView are reused across binds.
            textView.movementMethod = LinkMovementMethod()
        }

        fun bindText(model: TextModel, linkClickListener: ((Parcelable?) -> Unit)?) {
            val myTextView = textView
            // The converted value must be a Spannable, since spans are attached to it directly
            // before it is assigned.
            val text = model.value.toScriptSpannable()
            val length = text.length

            model.links.forEach { linkAction ->
                text.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            linkClickListener?.invoke(linkAction.routing)
                        }
                    },
                    maxOf(linkAction.startIndex, 0),
                    minOf(linkAction.endIndex, length),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            myTextView.text = text
        }

        fun clearText() {
            // Setting null removes the spans and the listener closures, so a recycled row keeps no
            // old links.
            textView.text = null
        }
    }
}
