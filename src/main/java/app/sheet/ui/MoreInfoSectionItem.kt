/*
 * Builds a section row that hosts its own vertical list. The child items are created once from the
 * section model, and each bind hands them to a list adapter owned by the holder. The nested list
 * gets a spacing decoration and does not scroll on its own.
 */
package app.sheet.ui

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.GridDividerDecoration
import fastadapter.AdapterItem
import fastadapter.ItemListAdapter
import fastadapter.adapters.ItemAdapter
import fr.taltanix.apps.maitre.common.model.MoreInfoSectionModel
import recycler.items.LayoutAdapter
import ui.binding2.MoreInfoSectionBinding
import ui.resources.DimenIds
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * [AdapterItem] grouping the mention and label items of a "More info"
 * section into a nested list.
 */
class MoreInfoSectionItem(viewModel: MoreInfoSectionModel, private val index: Int) : LayoutAdapter<MoreInfoSectionItem.MoreInfoSectionHolder>() {
	/**
	 * The order is fixed here: the mention item comes first when present, then one label item per
	 * model label. With no mention and no labels, the nested list is empty.
	 */
	private val items = mutableListOf<AdapterItem<*>>().apply {
		viewModel.mention?.let { ClearableMentionItem(it).also { add(it) } }
		viewModel.labels.forEach { MoreInfoLabelItem(it).also { add(it) } }
	}

	override val layoutRes: Int = LayoutIds.item_more_info_section
	override val type: Int = ViewIds.section_item_id

	override fun bindViewHolder(holder: MoreInfoSectionHolder, payloads: List<Any>) {
		super.bindViewHolder(holder, payloads)
		holder.bindSections(items, index)
	}

	override fun createViewHolder(v: View): MoreInfoSectionHolder = MoreInfoSectionHolder(v)

	class MoreInfoSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val binding: MoreInfoSectionBinding = MoreInfoSectionBinding.bind(itemView)
		// The adapters live with the holder, so a recycled holder keeps them and only swaps the
		// item list.
		private val itemAdapter: ItemAdapter<AdapterItem<*>> = ItemAdapter()
		private val sectionAdapter: ItemListAdapter<AdapterItem<*>> = ItemListAdapter.from(itemAdapter)
		private var sectionPosition = 0

		fun bindSections(sections: List<AdapterItem<*>>, index: Int) {
			binding.recyclerView.adapter = sectionAdapter
			binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context, RecyclerView.VERTICAL, false)
			// The outer list does the scrolling, and the nested one only lays out its rows.
			binding.recyclerView.isNestedScrollingEnabled = false
			// The holder is bound again when recycled; the spacing decoration is added only once.
			if (binding.recyclerView.itemDecorationCount == 0) {
				binding.recyclerView.addItemDecoration(GridDividerDecoration(binding.recyclerView.resources.getDimensionPixelOffset(DimenIds.offset_1)))
			}
			sectionPosition = index
			itemAdapter.set(sections)
		}
	}
}
