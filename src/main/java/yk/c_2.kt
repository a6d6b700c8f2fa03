package yk

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.expandable.getExpandableExtension

/**
 * The expandable extension lookup of the fastadapter library under its renamed name.
 */
object c_2 {
    /**
     * The adapter's ExpandableExtension, registered on first use.
     */
    fun <Item : GenericItem> a(fastAdapter: FastAdapter<Item>): ExpandableExtension<Item> =
        fastAdapter.getExpandableExtension()
}
