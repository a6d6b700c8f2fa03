/*
 * Shows a text row with a button that forwards explanationData to a callback when tapped. The
 * button is hidden and does nothing when there is no data, and unbinding blanks the label.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.SafeClickListener
import java.util.concurrent.atomic.AtomicLong
import recycler.items.LayoutAdapter
import ui.binding2.ActionRowBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

class HelpItem2(id: Long,
				private val description: String,
				private val explanationData: Any?,
				private val helpClickListener: (Any) -> Unit) : LayoutAdapter<HelpItem2.HelpHolder>() {
	init {
		identifier = id
	}

	override val type: Int = ViewIds.help_id
	override val layoutRes: Int = LayoutIds.action_row

	override fun bindViewHolder(holder: HelpHolder, payloads: List<Any>) {
		super.bindViewHolder(holder, payloads)
		holder.bindHelp(description, explanationData, helpClickListener)
	}

	override fun createViewHolder(v: View): HelpHolder = HelpHolder(v)

	override fun unbindViewHolder(holder: HelpHolder) {
		super.unbindViewHolder(holder)
		holder.clearHelp()
	}

	class HelpHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val binding: ActionRowBinding = ActionRowBinding.bind(itemView)

		fun bindHelp(value: String, explanationData: Any?, helpClickListener: (Any) -> Unit) {
			binding.run {
				labelView.text = value
				val closeButton = this.closeButton
				// INVISIBLE keeps the button's space in the layout, and removing the listener
				// stops a recycled row from firing a previous item's callback.
				if (explanationData == null) {
					closeButton.visibility = View.INVISIBLE
					closeButton.setOnClickListener(null)
				} else {
					closeButton.visibility = View.VISIBLE
					closeButton.setOnClickListener(SafeClickListener(AtomicLong()) {
						explanationData.let { data -> helpClickListener(data) }
					})
				}
			}
		}

		fun clearHelp() {
			// Only the text is reset; the button's visibility and listener are set again by the
			// next bindHelp.
			binding.labelView.text = ""
		}
	}
}
