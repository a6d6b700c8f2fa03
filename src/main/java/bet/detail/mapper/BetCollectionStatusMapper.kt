/*
 * Builds the optional in-progress card for a bet. map returns null unless the bet is an open draw
 * and a primary badge exists, which needs the bet to be ORV metro or a collection. The primary
 * badge becomes the button, the secondary badge (ORV metro only) becomes the title, and the
 * collection flag picks the COLLECTION or REPLAY action.
 */
package bet.detail.mapper

import app.banner.TextUIModel
import app.bet.convert.isOpenDraw
import app.bet.convert.isOrvMetro
import app.bet2.GameInProgressAction
import app.bet2.GameInProgressUiModel
import app.game.model.Bet2
import bet.BetResIds

class BetCollectionStatusMapper {

    private fun toBetKind(betIlliko: Bet2): GameInProgressAction {
        return if (betIlliko.collection) GameInProgressAction.COLLECTION else GameInProgressAction.REPLAY
    }

    private fun toPrimaryBadge(betIlliko: Bet2): TextUIModel? {
        // isOrvMetro is tested first, so a bet that is both ORV metro and a collection gets the
        // ORV metro badge.
        return when {
            betIlliko.isOrvMetro -> TextUIModel.Res.FormattedRes(BetResIds.orvMetroPrimaryBadge)
            betIlliko.collection -> TextUIModel.Res.FormattedRes(BetResIds.collectionPrimaryBadge)
            else -> null
        }
    }

    private fun toSecondaryBadge(betIlliko: Bet2): TextUIModel? {
        return if (betIlliko.isOrvMetro) TextUIModel.Res.FormattedRes(BetResIds.orvMetroSecondaryBadge) else null
    }

    fun map(betIlliko: Bet2): GameInProgressUiModel? {
        return betIlliko.takeIf { it.isOpenDraw }
            ?.let {
                val primaryBadge = toPrimaryBadge(it)
                    ?: return null

                GameInProgressUiModel(
                    title = toSecondaryBadge(it),
                    button = primaryBadge,
                    action = toBetKind(it)
                )
            }
    }
}
