package certification

/**
 * A pending document upload: its step, the kind of document asked, the days left as the server
 * sends them, the sanction applied when the delay runs out and the state of the last control.
 */
data class CertificationUploadDocument(
    val step: CertificationStep,
    val offerType: OfferType,
    val remainingDays: String,
    val blockingReason: OfferActionType,
    val codeType: CodeType,
)
