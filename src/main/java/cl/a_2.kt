package cl

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

/**
 * FastAdapter's ClickEventHook under its renamed name: a gives the clickable view of a holder
 * (none by default), c handles the click. The hook is meant for a vk.b_2 adapter.
 */
abstract class a_2<Item : GenericItem> : ClickEventHook<Item>() {

    open fun a(viewHolder: RecyclerView.ViewHolder): View? = null

    abstract fun c(v: View, position: Int, fastAdapter: vk.b_2<Item>, item: Item)

    final override fun onBind(viewHolder: RecyclerView.ViewHolder): View? = a(viewHolder)

    final override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item) =
        c(v, position, fastAdapter as vk.b_2<Item>, item)
}
