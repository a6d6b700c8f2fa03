package vk

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IAdapterExtension
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.EventHook

/**
 * The FastAdapter calls of the diff code, under the names it uses.
 */

/**
 * The extension of the given class registered on the adapter, or null.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>, T : IAdapterExtension<Item>> FastAdapter<Item>.u(clazz: Class<in T>): T? =
    getExtension(clazz)

/**
 * The number of items shown before the adapter of the given order.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.I(order: Int): Int = getPreItemCountByOrder(order)

/**
 * Notifies that count items were inserted at position.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.V(position: Int, count: Int) =
    notifyAdapterItemRangeInserted(position, count)

/**
 * Notifies that count items were removed at position.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.W(position: Int, count: Int) =
    notifyAdapterItemRangeRemoved(position, count)

/**
 * Notifies that count items changed at position, with the given payload.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.T(position: Int, count: Int, payload: Any?) =
    notifyAdapterItemRangeChanged(position, count, payload)

/**
 * Notifies that the item at fromPosition moved to toPosition.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.S(fromPosition: Int, toPosition: Int) =
    notifyAdapterItemMoved(fromPosition, toPosition)

/**
 * Adds an event hook (click listeners bound to the item views) to the adapter.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> FastAdapter<Item>.p(eventHook: EventHook<out Item>): FastAdapter<Item> =
    addEventHook(eventHook)
