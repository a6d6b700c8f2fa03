package bav.mapper

import app.banner.ImageSource
import app.banner.TextUIModel.DynamicString
import app.banner.TextUIModel.Res.FormattedRes
import app.bav.BavUiModel
import app.theme2.GameThemeProvider
import app.util5.formatCurrency
import domain.Bav
import fr.taltanix.apps.fdj.R
import voucher.TransactionState

/**
 * Builds the BAV card: the logo of its game, its amount, the label of its state. An expired BAV
 * can no longer be opened.
 */
class BavUiModelMapper(private val gameThemeProvider: GameThemeProvider) {

    fun map(bav: Bav): BavUiModel = BavUiModel(
        isEnabled = bav.transactionState != TransactionState.EXPIRED,
        image = ImageSource.LocalImage(gameThemeProvider.getDrawGameTheme(bav.gameType).logo),
        title = DynamicString(bav.amount.formatCurrency()),
        subtitle = FormattedRes(stateText(bav.transactionState)),
        ticket = bav,
    )

    private fun stateText(state: TransactionState): Int = when (state) {
        TransactionState.INCOMING -> R.string.bav_status_incoming
        TransactionState.IN_PROGRESS -> R.string.bav_status_available
        TransactionState.EXPIRED -> R.string.bav_status_expired
    }
}
