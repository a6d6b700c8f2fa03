/*
 * Converts active blockings to KNBlocking by id and type name, returning null for null or empty
 * input.
 */
package blocking.mapping

import blocking.ActiveBlocking
import fr.taltanix.appfdj.common.account.core.data.api.KNBlocking

fun List<ActiveBlocking>?.toKNBlockingList(): List<KNBlocking>? =
    this?.map { KNBlocking(it.id, it.type.name) }?.takeIf { it.isNotEmpty() }
