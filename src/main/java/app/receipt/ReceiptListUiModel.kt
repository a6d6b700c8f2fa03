/*
 * Display data for one receipt row: id, game type, logo as an Int, draw title, a two-colour
 * gradient, ball data, and an optional grid prefix and captions.
 */
package app.receipt

import app.banner.TextUIModel
import app.theme2.ThemedColor
import bet.ui.model.BallsUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

data class ReceiptListUiModel(
    val id: String,
    val gameType: RenroVan,
    val logo: Int,
    val drawTitle: String,
    val gradientStart: ThemedColor,
    val gradientEnd: ThemedColor,
    val gridPrefix: TextUIModel?,
    val ballsUIModel: BallsUIModel,
    val gridsCaption: String?,
    val subscriptionCaption: String?,
)
