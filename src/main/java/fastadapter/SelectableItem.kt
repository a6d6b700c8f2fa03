package fastadapter

/**
 * A child row of an expandable item, under the name its readers use.
 */
typealias SelectableItem<VH> = vk.SelectableItem<VH>
