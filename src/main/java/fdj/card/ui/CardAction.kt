package fdj.card.ui

internal sealed class CardAction {
    data object LoadData : CardAction()
    data object PurseRefresh : CardAction()
    data object StopRefreshQrCode : CardAction()
    /**
     * uri may be null, so handlers must cope with an item that has no link.
     */
    data class OpenUrl(
        val uri: String?,
        val isBankingComplementUrl: Boolean
    ) : CardAction()
    data class OpenPage(
        val type: CardUIModel.CardItem.CardItemType
    ) : CardAction()
}
