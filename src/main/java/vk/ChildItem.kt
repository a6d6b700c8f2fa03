package vk

import com.mikepenz.fastadapter.ISubItem

/**
 * An item shown under a parent: the fastadapter library's ISubItem under the name its readers use.
 */
typealias ChildItem<VH> = ISubItem<VH>
