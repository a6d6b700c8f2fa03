package wk

import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * The item adapter of a FastAdapter list, under the name the list code uses.
 */
typealias b_2<Item> = ItemAdapter<Item>
