package certification

/** The sanction applied to the account when a certification delay runs out. */
enum class OfferActionType {
    CLOSE,
    BET_BLOCKING
}
