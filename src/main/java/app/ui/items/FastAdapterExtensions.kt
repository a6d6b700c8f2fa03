/*
 * Reads ExpandableExtension.TAG, then returns what the adapter's E gives for the
 * ExpandableExtension class.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.findExpandableAdapter(): ExpandableExtension<Item> {
    // Touches ExpandableExtension's static state before the extension lookup
    val adapterTag = ExpandableExtension.TAG
    adapterTag.toString()
    // The !! throws a NullPointerException whenever E yields null.
    return this.E(ExpandableExtension::class.java)!!
}
