/*
 * Implements a_2 for ExpandableExtension. b returns the ExpandableExtension Class object stored in
 * itemClass. a builds a new ExpandableExtension bound to the FastAdapter it receives, so each call
 * gives a fresh instance.
 */
package app.ui.items

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import recycler.adapters.a_2
import androidx.recyclerview.widget.RecyclerView

class AdapterItemFactory : a_2<ExpandableExtension<*>> {
    private val itemClass: Class<ExpandableExtension<*>> = ExpandableExtension::class.java

    override fun b(): Class<ExpandableExtension<*>> {
        return this.itemClass
    }

    override fun a(fastAdapter: FastAdapter<out IItem<out RecyclerView.ViewHolder>>): ExpandableExtension<*> {
        return ExpandableExtension(fastAdapter)
    }
}
