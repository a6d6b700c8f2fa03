package recycler.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

/**
 * Click listener for the views of a list item: the fastadapter library's ClickEventHook, with the
 * views to listen to given by [getClickViews].
 */
abstract class ItemBase<Item : GenericItem> : ClickEventHook<Item>() {

    /**
     * The views of [viewHolder] whose clicks reach onClick; none by default.
     */
    open fun getClickViews(viewHolder: RecyclerView.ViewHolder): List<View> = emptyList()

    override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? = getClickViews(viewHolder)
}
