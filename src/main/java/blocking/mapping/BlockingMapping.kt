package blocking.mapping

import blocking.BlockingItem
import fr.taltanix.appfdj.common.account.core.data.api.KNBlocking

/**
 * Both a null input and an empty result give null, so callers never get an empty list.
 */
fun List<BlockingItem>?.toKNBlockingList(): List<KNBlocking>? =
    this?.map { KNBlocking(it.value) }?.takeIf { it.isNotEmpty() }
