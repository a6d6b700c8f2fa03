/*
 * Bundles all display data for one detail screen into a single immutable value. jokerPlus is the
 * only nullable field, so every other section must be supplied when the model is built; codes may
 * still be empty.
 */
package ralsavia

import bet.ui.model.CodesUiModel
import bet.ui.model.FooterModel
import bet.ui.model.JokerPlusUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import app.banner.CardUIModel
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.grid.model.GridsUIModel

data class RalsaViaDetailUIModel(
    val datamatrixKey: String,
    val totalBet: TextUIModel,
    val gameType: RenroVan,
    val salesPoint: CardUIModel.CardButtonUIModel,
    val scanReceipt: CardUIModel.CardButtonUIModel,
    val grids: GridsUIModel,
    val codes: List<CodesUiModel>,
    val jokerPlus: JokerPlusUIModel?,
    val selectionDetails: SelectionDetailsUIModel,
    val footer: FooterModel,
)
