/*
 * Bundles one tracked transaction's identifiers, game, screen, amounts and grid counts. Category,
 * status, payment method, quantity and subscription type have fixed defaults, while falconID,
 * periods and durations are nullable without defaults, so callers must pass them, possibly null.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNATInternetProxy(
    val transactionID: String,
    val eventID: String,
    val gameCategory: String = "[jeux_tirage]",
    val gameName: String,
    val status: Int = 3,
    val paymentMethod: Int = 10,
    val quantity: Int = 1,
    val nbGrids: String,
    val screen: String,
    val transactionAmount: Double,
    val siteName: String,
    val falconID: String?,
    val periods: String?,
    val durations: String?,
    val aboType: String = "0",
    val jokerPlus: String? = null,
    val option: String? = null,
    val amountOptionless: Long,
    val amountOption: Long,
    val nbGridsWithOption: Int,
    val customProperties: Map<String, String> = emptyMap(),
)
