/*
 * Filters an AbstractItemAdapter's items against a text constraint through a pluggable predicate,
 * built on Android's Filter. The first non-empty filtering copies the adapter's current items into
 * originalItems, and later filterings match against that copy. A null or empty constraint hands
 * the copy back and clears it. Each filtering also calls filter on the parent adapter's filterable
 * items, and publishResults swaps the resulting list into the adapter through setNewList.
 */
package fastadapter.adapters

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import fastadapter.AdapterItem

open class ItemFilter<Model, Item : AdapterItem<out RecyclerView.ViewHolder>>(
    private val itemAdapter: AbstractItemAdapter<Model, Item>
) : Filter() {
    private var lastConstraint: CharSequence? = null

    // decides whether an item matches the constraint
    open var filterPredicate: ((item: Item, constraint: CharSequence?) -> Boolean)? = null
    private var originalItems: MutableList<Item>? = null

    fun resetFilter() {
        this.performFiltering(null)
    }

    fun getConstraint(): CharSequence? {
        return this.lastConstraint
    }

    override fun performFiltering(constraint: CharSequence?): FilterResults {
        val oldItems: List<Item>
        val results = FilterResults()
        // With no saved copy and no constraint, nothing is filtered, so empty results come back;
        // publishResults then sees null values and leaves the adapter untouched.
        if (originalItems == null && (constraint == null || constraint.isEmpty())) {
            return results
        }
        val adapter = itemAdapter.parentAdapter
        adapter?.filterableItems?.forEach {
            it.filter(constraint)
        }

        this.lastConstraint = constraint
        // The copy is taken only once, so narrowing from "ab" to "a" still matches against the
        // full original list, not the previous result.
        if (this.originalItems == null) {
            this.originalItems = ArrayList(itemAdapter.adapterItems)
        }

        if (constraint != null && !constraint.isEmpty()) {
            val items: List<Item>? = this.originalItems
            var newItems: MutableList<Item>? = null
            val predicate = filterPredicate
            if (predicate != null) {
                oldItems = items ?: listOf()
                newItems = ArrayList()
                for (item in oldItems) {
                    if (predicate(item, constraint)) {
                        newItems.add(item)
                    }
                }
            }
            /* if it is still null we can safely set it to items */
            if (newItems == null) {
                newItems = itemAdapter.adapterItems
            }
            results.values = newItems
            results.count = newItems.size
        } else {
            // no constraint: hand back the original items and drop the saved copy
            results.values = originalItems
            results.count = this.originalItems!!.size
            // Clearing the copy makes the next non-empty constraint take a fresh copy from the
            // adapter.
            originalItems = null
        }
        return results
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        results.values ?: return
        itemAdapter.setNewList(results.values as List<Item>, false,null)
    }
}
