package fl

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.utils.ComparableItemListImpl

/**
 * The item list that keeps its items sorted, under the name the diff code uses.
 */
typealias b_2<Item> = ComparableItemListImpl<Item>

/**
 * The comparator the list sorts its items with, or null when it keeps them as added.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> ComparableItemListImpl<Item>.j(): Comparator<Item>? = comparator
