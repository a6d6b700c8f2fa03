/*
 * Holds the data for one receipt detail screen: header, profit, grids, footer items, selection
 * details and legal notice text, with codes and jokerPlus allowed to be null.
 */
package receiptdetail

import bet.ui.model.CodesUiModel
import bet.ui.model.JokerPlusUIModel
import bet.ui.model.StickyFooterUiModel
import app.banner.SelectionDetailsUIModel
import app.grid.model.GridsUIModel
import fr.taltanix.design.core.model.ProfitModel
import ui.bet.BetDetailHeaderLegacyUIModel

/**
 * screenTracking is a lambda, so equals and hashCode compare it by identity, not by behaviour.
 */
data class ReceiptDetailUiModel(
    val header: BetDetailHeaderLegacyUIModel,
    val profit: ProfitModel,
    val grids: GridsUIModel,
    val codes: List<CodesUiModel>?,
    val jokerPlus: JokerPlusUIModel?,
    val footer: List<StickyFooterUiModel>,
    val selectionDetails: SelectionDetailsUIModel,
    val legalNoticeFooter: String,
    val screenTracking: () -> Unit,
)
