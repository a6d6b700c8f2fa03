package vk

import com.mikepenz.fastadapter.IItemAdapter

/**
 * An adapter of a FastAdapter list that takes models and holds items, under the name the list
 * code uses.
 */
typealias l_2<Model, Item> = IItemAdapter<Model, Item>
