package melvitec

import app.banner.TextUIModel
import app.theme2.GameTheme
import bet.ui.model.BallsUIModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Subscription period and duration are nullable, but grid number and stake are always present,
 * each as a Pair.
 */
internal data class RalsaViaCardUiModel(
    val id: String,
    val gameType: RenroVan,
    val subscriptionPeriod: Pair<out TextUIModel, out TextUIModel>?,
    val subscriptionDuration: Pair<out TextUIModel, out TextUIModel>?,
    val gridNumber: Pair<out TextUIModel, out TextUIModel>,
    val balls: BallsUIModel,
    val stake: Pair<out TextUIModel, out TextUIModel>,
    val gameTheme: GameTheme
)
