package app.betting.model

/**
 * Regex fields hold pattern source text, not compiled Regex objects; only
 * jalroTraPromotionCodeID may be null.
 */
data class GeneralProperties(
    val refreshSessionTime: Int,
    val prestoTicketsUrlRegex: String,
    val prestoTicketsManualInputRegex: String,
    val geoRestrictionTimeout: Long,
    val fdjTicketsManualInputRegex: String,
    val timeoutWebview: Int,
    val timeoutCredentialValidation: Int,
    val serviceClientPhoneNumber: String,
    val serviceDrawTVPhoneNumber: String,
    val youtubeVideoReplayUrl: String,
    val mailMonTicketPourParis: String,
    val tokenValidityDuration: Int,
    val jalroTraPromotionCodeID: String?,
)
