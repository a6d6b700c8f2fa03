/*
 * Lists the actions the card screen can raise: loading data, refreshing the purse, stopping QR
 * code refresh, opening a possibly null URL, or opening a typed page.
 */
package fdj.card.ui

internal sealed class CardAction {
    data object LoadDataAction : CardAction()
    data object PurseRefreshAction : CardAction()
    data object StopRefreshQrCodeAction : CardAction()
    data class OpenUrlAction(
        val uri: String?,
        val isBankingComplementUrl: Boolean
    ) : CardAction()
    data class OpenPageAction(
        val type: CardUIModel.CardItem.CardItemType
    ) : CardAction()
}
