package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import vk.b_2

fun <Item : IItem<out RecyclerView.ViewHolder>> b_2<Item>.findExpandableAdapter(): ExpandableExtension<Item> {
    // Touches ExpandableExtension's static state before the extension lookup
    val adapterTag = ExpandableExtension.TAG
    adapterTag.toString()
    // The !! throws NullPointerException if E returns null for ExpandableExtension.
    return this.E(ExpandableExtension::class.java)!!
}
