package vk

import com.mikepenz.fastadapter.ISubItem

/**
 * A child row of an expandable item: the fastadapter library's ISubItem, whose parent is set when
 * it is added to an [ItemList].
 */
typealias SelectableItem<VH> = ISubItem<VH>
