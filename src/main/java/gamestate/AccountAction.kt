package gamestate

/**
 * Account actions: closing the account or blocking bets.
 */
internal enum class AccountAction {
    CLOSE,
    BET_BLOCKING;
}
