/*
 * Gives a bet's tracking status code; point of sale outranks zero profit.
 */
package app.tracking.mapper

import app.game.model.Bet2

internal fun Bet2.toTrackingStatusCode() : String =
    when {
        isPointOfSale -> "8"
        profit == 0L -> "4"
        else -> "3"
    }
