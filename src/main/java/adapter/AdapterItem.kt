package adapter

import com.mikepenz.fastadapter.IItem

/**
 * An item of a FastAdapter list, under the name its readers use.
 */
typealias AdapterItem<VH> = IItem<VH>
