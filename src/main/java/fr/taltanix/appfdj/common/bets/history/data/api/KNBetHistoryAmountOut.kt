/*
 * Serializable bet amount: Long value, winnings status, currency defaulting to EUR.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetHistoryAmountOut(
    val currency: String? = "EUR",
    val value: Long? = null,
    val winningsStatus: String? = null,
)
