/*
 * Builds the sticky replay card models shown for bets and games. Each method fills a
 * ReplayStickyUIModel with an icon, a title, a stake or amount line, and button text and
 * visibility. Several methods return null when no card should appear: for subscriptions, for
 * point-of-sale bets, and for bets that are not replayable or are retail. The Context is used only
 * to resolve bet names through getBetName.
 */
package app.bet.mapper

import android.content.Context
import app.banner.TextUIModel as LocalizedText
import app.banner.ReplayStickyUIModel
import app.bet.convert.isOpenCodes
import app.ext2.toTextColorValue
import app.game.sheet.DaldeRel
import app.ui.R
import app.util5.ensureTrailingSpace
import app.util5.formatDecimal
import bet.display.getBetName
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import validation.isBothOk

class ReplayCardFactory(
    private val context: Context
) {
    fun createReplayCard(
        bet: Bet,
        amount: Long,
        replayIconUrl: String,
        isSubscription: Boolean
    ): ReplayStickyUIModel? {
        // Subscriptions never get a replay card; every other bet goes on to the replayable and
        // retail checks in createAmountCard.
        return if (isSubscription) {
            null
        } else {
            createAmountCard(bet, amount, replayIconUrl)
        }
    }

    fun createDaldeRelCard(daldeRel: DaldeRel): ReplayStickyUIModel {
        // Minimum stake shown as its label followed by the formatted amount
        val formattedStakeMin = daldeRel.stakeMin?.let { stakeMin ->
            LocalizedText.Res.FormattedRes(
                R.string.replay_amount,
                daldeRel.stakeMinLabel.ensureTrailingSpace() + stakeMin.formatDecimal(true)
            )
        }
        // Phygital games get their own button label, and whether the button shows is decided by
        // isBothOk on the game.
        return ReplayStickyUIModel(
            iconUrl = daldeRel.thumbnailUrl,
            title = daldeRel.title.toTextColorValue(),
            // A bonus game shows no stake line.
            description = formattedStakeMin.takeIf { !daldeRel.isBonusGame },
            buttonText =
                if (daldeRel.isPhygital) LocalizedText.Res.FormattedRes(R.string.replay_phygital_button)
                else LocalizedText.Res.FormattedRes(R.string.replay_button),
            isVisible = true,
            isButtonVisible = daldeRel.isBothOk()
        )
    }

    /**
     * Point-of-sale bets get no card. A null stakeMin leaves the description empty, and the button
     * shows only when isOpenCodes holds.
     */
    fun createBetCard(bet: app.game.model.Bet2): ReplayStickyUIModel? =
        if (!bet.isPointOfSale) {
            val formattedStakeMin = bet.stakeMin?.let { stakeMin ->
                LocalizedText.Res.FormattedRes(
                    R.string.replay_amount,
                    bet.stakeMinLabel.ensureTrailingSpace() + stakeMin.formatDecimal(true)
                )
            }
            ReplayStickyUIModel(
                iconUrl = bet.thumbnailUrl,
                title = bet.title.toTextColorValue(),
                description = formattedStakeMin.takeIf { !bet.isBonusGame },
                buttonText = LocalizedText.Res.FormattedRes(R.string.replay_button),
                isVisible = true,
                isButtonVisible = bet.isOpenCodes
            )
        } else { null }

    fun createSpecialCard(bet: Bet, replayIconUrl: String): ReplayStickyUIModel {
        // The description is a fixed special-amount text rather than a figure. Because is binds
        // tighter than == in the last check, the button is hidden only for BetLoto.Special bets.
        return ReplayStickyUIModel(
            iconUrl = replayIconUrl,
            title = bet.getBetName(context).toTextColorValue(),
            description = LocalizedText.Res.FormattedRes(R.string.replay_special_amount),
            buttonText = LocalizedText.Res.FormattedRes(R.string.replay_button),
            isVisible = true,
            isButtonVisible = false == bet is BetLoto.Special<*>
        )
    }

    fun createAmountCard(
        bet: Bet,
        amount: Long,
        replayIconUrl: String
    ): ReplayStickyUIModel? =
        if (!bet.isReplayable || bet.isRetail) {
            null
        } else {
            // The amount goes through formatDecimal with no argument, unlike the stake minimums
            // above, which pass true. The button is always visible here.
            ReplayStickyUIModel(
                iconUrl = replayIconUrl,
                title = bet.getBetName(context).toTextColorValue(),
                description = LocalizedText.Res.FormattedRes(R.string.replay_amount, amount.formatDecimal()),
                buttonText = LocalizedText.Res.FormattedRes(R.string.replay_button),
                isVisible = true,
                isButtonVisible = true
            )
        }
}
