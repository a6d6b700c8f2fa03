package vk

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem

/**
 * The FastAdapter under the name the list code uses. Its companion builds one over a single item
 * adapter, as FastAdapter.with does.
 */
open class b_2<Item : IItem<out RecyclerView.ViewHolder>> : FastAdapter<Item>() {

    /**
     * Restores the state that d0 saved; a null bundle restores nothing.
     */
    fun f0(savedInstanceState: Bundle?): FastAdapter<Item> = withSavedInstanceState(savedInstanceState)

    /**
     * Saves the adapter's state (selection, expansion) into the bundle.
     */
    fun d0(savedInstanceState: Bundle): Bundle = saveInstanceState(savedInstanceState)

    /**
     * Rebinds the item at the given adapter position.
     */
    fun R(position: Int) = notifyAdapterItemChanged(position)

    companion object {
        /**
         * The companion itself, for the callers that reach it as b_2.t.
         */
        val t: Companion
            get() = this

        /**
         * A FastAdapter holding the given adapter at order 0.
         */
        fun <Item : IItem<out RecyclerView.ViewHolder>> i(adapter: IAdapter<Item>): b_2<Item> {
            val fastAdapter = b_2<Item>()
            fastAdapter.addAdapter(0, adapter)
            return fastAdapter
        }
    }
}
