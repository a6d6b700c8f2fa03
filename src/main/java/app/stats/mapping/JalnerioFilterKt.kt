/*
 * Keeps only the Jalnerio draw details whose type equals the given result type, preserving their
 * order.
 */
package app.stats.mapping

import fr.taltanix.tech.api.draw.info.common.model.ResultType
import fr.taltanix.tech.api.draw.info.jalnerio.model.JalnerioDetailsRemote

fun List<JalnerioDetailsRemote>.filterByType(type: ResultType): List<JalnerioDetailsRemote> =
    filter { it.type == type }
