/*
 * Shows a list of code strings as a grid nested inside an outer list. The strings are wrapped in
 * CodeItem children once, at construction. Each bind hands those children to the holder's own
 * inner adapter, which lays them out in columns separated by dividers.
 */
package ui.grid.item

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.divider.GridDividerDecoration
import app.resources.DaldeRelColorRes
import app.resources.IntegerRes
import app.resources.ItemLayouts
import app.resources.ItemTypes
import app.ui.binding2.RecyclerBinding
import recycler.items.LayoutAdapter

internal class CodesItem(color: Int, viewModels: List<String>) : LayoutAdapter<CodesItem.CodesViewHolder>() {
    override val type = ItemTypes.codesItem
    override val layoutRes = ItemLayouts.itemCodes

    /**
     * Children are built once, so the list and color cannot change after construction. An empty
     * viewModels list gives an empty inner grid.
     */
    private val items: List<CodeItem> = viewModels.map { CodeItem(color, it) }

    override fun bindView(holder: CodesViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.showCodes(items)
    }

    override fun createViewHolder(v: View): CodesViewHolder {
        return CodesViewHolder(v)
    }

    internal class CodesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = RecyclerBinding.bind(itemView)

        /**
         * Each holder owns its inner adapter pair. The pair survives recycling, so showCodes only
         * swaps its contents.
         */
        private val itemAdapter: fastadapter.adapters.ItemAdapter<CodeItem> = fastadapter.adapters.ItemAdapter()
        private val fastAdapter: fastadapter.ItemListAdapter<CodeItem> = fastadapter.ItemListAdapter.from(itemAdapter)

        fun showCodes(codes: List<CodeItem>) {
            // The adapter and layout manager are set on each bind, the divider once. The column
            // count comes from resources, and nested scrolling is off so the outer list scrolls.
            binding.recyclerView.apply {
                adapter = fastAdapter
                layoutManager = GridLayoutManager(context, resources.getInteger(IntegerRes.codeColumnCount), RecyclerView.VERTICAL, false)
                isNestedScrollingEnabled = false
                if (itemDecorationCount == 0) addItemDecoration(GridDividerDecoration(resources.getDimensionPixelOffset(DaldeRelColorRes.codeSpacing)))
            }
            // Replaces the inner list with the children of the item being bound, which drops
            // whatever a previous item left in the recycled holder.
            itemAdapter.set(codes)
        }
    }
}
