package certification

import java.util.Date

/**
 * A pending confirmation code: its step, the days left as the server sends them, the sanction
 * applied when the delay runs out and the date the code was sent.
 */
data class CertificationCodeConf(
    val step: CertificationStep,
    val remainingDays: String,
    val blockingReason: OfferActionType,
    val pinSendDate: Date,
)
