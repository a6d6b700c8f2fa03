package adapter

import com.mikepenz.fastadapter.IItemVHFactory

/**
 * Builds the view holder of a FastAdapter item, under the name its readers use.
 */
typealias ViewHolderFactory<VH> = IItemVHFactory<VH>
