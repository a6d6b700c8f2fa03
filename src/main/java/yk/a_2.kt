package yk

import com.mikepenz.fastadapter.expandable.ExpandableExtension

/**
 * The expandable extension of a FastAdapter, under the name the diff code looks it up by.
 */
typealias a_2<Item> = ExpandableExtension<Item>
