/*
 * Holds one tracking event's token with transaction amount, currency, user, order, game and origin
 * details.
 */
package fr.taltanix.appfdj.common.core.data.tracking

import fr.taltanix.appfdj.common.core.model.tracking.AdjustTokenEnum

/**
 * eventID and transactionCredit are private, so callers can pass them in but cannot read them back
 * as properties; amount defaults to 0.0 rather than null.
 */
data class KNAdjustProxy(
        private val eventID: AdjustTokenEnum,
        val transactionAmount: Double? = 0.0,
        private val transactionCredit: String? = null,
        val transactionCurrency: String = "EUR",
        val userID: String,
        val orderID: String? = null,
        val gameName: String? = null,
        val jokerPlus: String? = null,
        val origin: String = "APPPDJ",
)
