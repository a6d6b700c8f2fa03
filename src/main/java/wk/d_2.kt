package wk

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IIdDistributor
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemList
import com.mikepenz.fastadapter.adapters.ModelAdapter

/**
 * The model adapter of a FastAdapter list (models in, items out), under the name the diff code
 * uses.
 */
typealias d_2<Model, Item> = ModelAdapter<Model, Item>

/**
 * The adapter's own list of items, which the diff code clears and refills in place.
 */
fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.m(): MutableList<Item> =
    itemList.items as MutableList<Item>

/**
 * Whether the adapter hands ids to the items that have none.
 */
fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.s(): Boolean = isUseIdDistributor

/**
 * The adapter's id distributor.
 */
fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.n(): IIdDistributor<Item> = idDistributor

/**
 * Gives an id to each of the items that has none.
 */
fun <Item : IItem<out RecyclerView.ViewHolder>> IIdDistributor<Item>.a(items: List<Item>): List<Item> = checkIds(items)

/**
 * The FastAdapter this adapter is part of, or null before it is added to one.
 */
fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.d(): FastAdapter<Item>? = fastAdapter

/**
 * The list implementation that holds the adapter's items.
 */
fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.p(): IItemList<Item> = itemList

fun <Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Item, Item>.u(items: List<Item>): ModelAdapter<Item, Item> = set(items)

fun <Model, Item : IItem<out RecyclerView.ViewHolder>> ModelAdapter<Model, Item>.i(): ModelAdapter<Model, Item> = clear()
