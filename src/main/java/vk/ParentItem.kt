package vk

import com.mikepenz.fastadapter.IParentItem

/**
 * An item holding sub items: the fastadapter library's IParentItem under the name its readers use.
 */
typealias ParentItem<VH> = IParentItem<VH>
