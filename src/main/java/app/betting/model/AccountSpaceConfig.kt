package app.betting.model

/**
 * Paths and settings of the account space services.
 */
data class AccountSpaceConfig(
    val promotions: String,
    val promotionsV2: String,
    val myGames: String,
    val urlRedirect: String,
    val myActions: String,
    val notifications: String,
    val jalroTraBaseUrl: String,
    val tokenValidityDuration: Int,
    val criteriaActivation: String,
    val jalroTraPromotionCodeID: String?,
    val promotionActivation: String,
    val velmeRix: String
)
