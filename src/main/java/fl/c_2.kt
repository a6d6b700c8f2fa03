package fl

import com.mikepenz.fastadapter.IIdentifyable
import com.mikepenz.fastadapter.utils.DefaultIdDistributor

/**
 * An id distributor under the name the list code uses: subclasses hand out the next id in b, and
 * the library's DefaultIdDistributor assigns it to the items that have none.
 */
abstract class c_2<Identifiable : IIdentifyable> : DefaultIdDistributor<Identifiable>() {

    abstract fun b(identifiable: Identifiable): Long

    override fun nextId(identifiable: Identifiable): Long = b(identifiable)
}
