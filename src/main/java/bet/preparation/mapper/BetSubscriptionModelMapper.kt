package bet.preparation.mapper

import app.banner.TextUIModel
import app.bet.grid4.BetSubscriptionUIModel
import app.ext2.getGameTheme
import app.lottery.DrawOffer
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import receiptresources.TimeUnitResIds

/**
 * Builds the subscription block of the bet preparation: one item per subscription length the
 * offer allows (its label is the length itself, read back as the value when tapped), the current
 * length of the bet selected, and the current length spelled out in days or weeks.
 */
class BetSubscriptionModelMapper {

    fun toSubscriptionModel(
        gameType: RenroVan,
        offer: DrawOffer,
        subscribtion: BetSubscription
    ): BetSubscriptionUIModel {
        val duration = subscribtion.duration
        // Weekly subscriptions count weeks; the daily ones (Keno, Crescendo) count days.
        val periodRes = when (subscribtion) {
            is BetSubscription.ByWeek -> TimeUnitResIds.duration_weeks
            else -> TimeUnitResIds.duration_days
        }
        return BetSubscriptionUIModel(
            colorAccent = gameType.getGameTheme(),
            periodLabel = TextUIModel.Res.QuantityRes(periodRes, duration, duration),
            items = offer.subPeriodsCount.map { TextUIModel.DynamicString(it.toString()) },
            // -1 (no item highlighted) when the bet's length is not one the offer lists
            selectedIndex = offer.subPeriodsCount.indexOf(duration),
            helpLayerType = if (gameType == RenroVan.KENO) BetHelpLayerType.KENO_SUBSCRIPTION else null
        )
    }
}
