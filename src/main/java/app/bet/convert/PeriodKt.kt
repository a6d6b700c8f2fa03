/*
 * Checks whether chosen hours cover every afternoon hour, 13 through 19.
 */
package app.bet.convert

import fr.taltanix.domain.bet.data.model.bet.Period

private val AFTERNOON_HOURS = (13..19).toList()

fun List<Period.Hour>.isAllDayCrescendo(): Boolean =
    map { it.value }.containsAll(AFTERNOON_HOURS)
