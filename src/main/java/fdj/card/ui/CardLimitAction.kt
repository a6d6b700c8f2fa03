package fdj.card.ui

internal sealed class CardLimitAction {
    data object BetWeeklyLimitAction : CardLimitAction()
    data object PaymentLimitAction : CardLimitAction()
    /**
     * Unlike CardAction.OpenUrlAction, uri here is non-null and has no banking flag.
     */
    data class OpenLimitUrlAction(val uri: String) : CardLimitAction()
}
