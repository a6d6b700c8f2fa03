package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import vk.b_2
import vk.k_2

fun <Item : k_2<out RecyclerView.ViewHolder>> b_2<Item>.findExpandableAdapter(): ExpandableExtension<Item> {
    // Touches ExpandableExtension's static state before the extension lookup
    val adapterTag = ExpandableExtension.TAG
    adapterTag.toString()
    // The !! throws NullPointerException if E returns null for ExpandableExtension.
    return this.E(ExpandableExtension::class.java)!!
}
