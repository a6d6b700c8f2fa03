/*
 * Joins every grid's creation-type tracking name with "|"; a null creation type appears as "null".
 */
package app.bet.format

import app.bet.convert.getTrackingName
import fr.taltanix.domain.bet.data.model.bet.BetGrid

fun List<BetGrid>.formatGrids(): String =
    joinToString("|") {
        it.creationType?.getTrackingName().toString()
    }
