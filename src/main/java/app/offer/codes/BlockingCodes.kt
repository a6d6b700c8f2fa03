/*
 * Maps each offer action type to its fixed blocking-code string.
 */
package app.offer.codes

import certification.OfferActionType

internal fun OfferActionType.toBlockingCode(): String =
    when (this) {
        OfferActionType.CLOSE -> "resiliation_offre"
        OfferActionType.BET_BLOCKING -> "blocage_mise"
    }
