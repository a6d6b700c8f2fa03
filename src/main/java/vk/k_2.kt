package vk

import com.mikepenz.fastadapter.IItem

/**
 * An item of a FastAdapter list, under the name the shared list code imports.
 */
typealias k_2<VH> = IItem<VH>
