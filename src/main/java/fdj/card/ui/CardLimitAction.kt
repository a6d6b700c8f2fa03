package fdj.card.ui

internal sealed class CardLimitAction {
    data object BetWeeklyLimit : CardLimitAction()
    data object PaymentLimit : CardLimitAction()
    /**
     * Unlike CardAction.OpenUrl, uri here is non-null and has no banking flag.
     */
    data class OpenUrl(val uri: String) : CardLimitAction()
}
