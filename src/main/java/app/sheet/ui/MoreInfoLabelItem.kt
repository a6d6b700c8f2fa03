/*
 * Binds a MoreInfoLabelModel to a row of label, value and annotation views, and switches both text
 * views between the highlighted and regular fonts by the model's bold flag. Unbinding blanks all
 * three texts so a recycled row does not show stale values until it is bound again.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ext.setFontResource
import app.ext.setTextOrHide
import fonts.FontIds
import fr.taltanix.apps.maitre.common.model.MoreInfoLabelModel
import recycler.items.LayoutAdapter
import ui.binding2.MoreInfoLabelBinding
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * Item backed by a [MoreInfoLabelModel] — one label /
 * value / optional-annotation row in a grouped info section.
 */
class MoreInfoLabelItem(private val viewModel: MoreInfoLabelModel) : LayoutAdapter<MoreInfoLabelItem.MoreInfoLabelHolder>() {
	override val layoutRes: Int = LayoutIds.item_more_info
	override val type: Int = ViewIds.label_id

	override fun bindViewHolder(holder: MoreInfoLabelHolder, payloads: List<Any>) {
		super.bindViewHolder(holder, payloads)
		holder.bindLabel(viewModel)
	}

	override fun createViewHolder(v: View): MoreInfoLabelHolder = MoreInfoLabelHolder(v)

	override fun unbindViewHolder(holder: MoreInfoLabelHolder) {
		super.unbindViewHolder(holder)
		holder.clearLabel()
	}

	class MoreInfoLabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val binding: MoreInfoLabelBinding = MoreInfoLabelBinding.bind(itemView)

		fun bindLabel(viewModel: MoreInfoLabelModel) {
			binding.run {
				val label = moreInfoLabel
				val value = moreInfoValue
				label.text = viewModel.label
				value.text = viewModel.value
				// Both branches set the font because a holder reused from a bold row would
				// otherwise keep the highlighted font.
				if (viewModel.bold) {
					label.setFontResource(FontIds.highlighted)
					value.setFontResource(FontIds.highlighted)
				} else {
					label.setFontResource(FontIds.regular)
					value.setFontResource(FontIds.regular)
				}
				val annotation = moreInfoAnnotation
				annotation.setTextOrHide(viewModel.annotation, View.GONE)
			}
		}

		fun clearLabel() {
			binding.moreInfoLabel.text = ""
			binding.moreInfoValue.text = ""
			// Fonts and annotation visibility are left as they are, because bindLabel sets them
			// again on each bind.
			binding.moreInfoAnnotation.text = ""
		}
	}
}
