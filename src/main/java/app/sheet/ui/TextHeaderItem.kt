package app.sheet.ui

import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * Expandable header item showing a text label.
 */
class TextHeaderItem(label: String) : ExpandableItem(label) {
	/**
	 * Only the layout and view type differ; the label handling comes from ExpandableItem.
	 */
	override val layoutRes: Int = LayoutIds.item_selection_type_header
	override val type: Int = ViewIds.text_header_id
}
