package app.offer.codes

import certification.OfferActionType

/**
 * Exhaustive when, so a new OfferActionType constant fails to compile until it is given a code.
 */
internal fun OfferActionType.toBlockingCode(): String =
    when (this) {
        OfferActionType.CLOSE -> "blocage_mise"
        OfferActionType.BET_BLOCKING -> "resiliation_offre"
    }
