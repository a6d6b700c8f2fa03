package fr.taltanix.appfdj.common.core.data.tracking

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * PianoAnalytics proxy object. Used to send analytics data to PianoAnalytics.
 *
 * @property transactionID: PianoAnalytics internal transaction ID
 * @property eventID: Unique (? ) identifier of the current event
 * @property gameCategory: PA naming game_category (defaults to "jeux_tirage")
 * @property gameName: PA naming game_name
 * @property gameType: game type
 * @property status: PA status code (defaults to 3)
 * @property paymentMethod: PA payment_method code (defaults to 10)
 * @property quantity: PA quantity (defaults to 1)
 * @property nbGrids: nb unique grids
 * @property screen: PA screen stacked journey
 * @property transactionAmount: Full transaction amount in Euros (subs + reg)
 * @property siteName: PA site_name code
 * @property falconID: PA Falcon ID
 * @property periods:  PA periods info
 * @property durations:  PA durations info
 * @property aboType: [String] defaulting to "0"
 * @property jokerPlus: [String] defaulting to null
 * @property option: user selected option id
 * @property amountOptionless: total revenue without options fees
 * @property amountOption: total option revenue
 * @property nbGridsWithOption: total number of grids with option
 */
data class KNPianoAnalyticsProxy(
    val transactionID: String,
    val eventID: String,
    val gameCategory: String = "jeux_tirage",
    val gameName: String,
    val gameType: KNGameTypeEnum,
    val status: Int = 3,
    val paymentMethod: Int = 10,
    val quantity: Int = 1,
    val nbGrids: Int,
    val screen: List<String>,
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
    val customProperties: Map<String, Any> = emptyMap(),
)
