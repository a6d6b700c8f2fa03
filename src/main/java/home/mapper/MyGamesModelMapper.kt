/*
 * Turns the user's games into home chips: a free game becomes a ranking banner, and a draw game
 * becomes a chip with a rank title, an amount condition, an end-date status and a subtitle. A game
 * that is absent or not available is skipped, so the result holds zero, one or two chips, with the
 * free game first. E-credit rewards go through the amount formatter with a trailing " €" removed,
 * and the other rewards become pluralized quantities.
 */
package home.mapper

import android.content.res.Resources
import app.util.AmountFormatter
import app.util.GetCurrentDateUseCase
import mission.criteria.Reward
import games.DrawGame
import games.MyGames
import games.FreeGame as RdlcGame
import app.mission.ui.ChipUiModel
import app.banner.TextUIModel
import app.promotion.mapper.StatusMapper
import app.mission.ui.NamedModel
import app.util5.daysBetween
import reward.toLongValue

class MyGamesModelMapper(
    private val resources: Resources,
    private val formattedAmountUseCase: AmountFormatter,
    private val promotionStatusModelMapper: StatusMapper,
    private val currentDateUseCase: GetCurrentDateUseCase
) {

    private fun buildAmountTitle(tas: DrawGame) = TextUIModel.Res.FormattedRes(
        R.string.amount_title,
        formatAmount(tas.amount)
    )

    /**
     * More than one rank selects the plural string; an allRankCount of 1 or 0 uses the singular.
     * Either string is filled with the first rank's reward.
     */
    private fun buildRankTitle(tas: DrawGame) = TextUIModel.Res.FormattedRes(
        if (tas.allRankCount > 1) R.string.rank_plural else R.string.rank_singular,
        formatRankAmount(tas.firstRank)
    )

    /**
     * Unlike formatRankAmount, every non-ECredit reward, Nature included, is formatted as a
     * quantity through its long value.
     */
    private fun formatAmount(amount: Reward): String {
        return when (amount) {
            is Reward.ECredit -> formattedAmountUseCase.format(
                amount.toLongValue(),
            ).removeSuffix(" €")

            else -> formatQuantity(amount.toLongValue())
        }
    }

    /**
     * The count narrowed to Int chooses the plural form, and the Long is the format argument; for
     * example, 3 in English picks the "other" form and prints 3.
     */
    private fun formatQuantity(amount: Long) = resources.getQuantityString(
        R.plurals.quantity,
        amount.toInt(),
        amount
    )

    private fun formatRankAmount(rankAmount: Reward): String {
        // There is no else branch, so adding a Reward subtype stops this from compiling until it
        // is handled. Nature rewards are shown as they are.
        return when (rankAmount) {
            is Reward.ECredit -> formattedAmountUseCase.format(
                rankAmount.toLongValue(),
            ).removeSuffix(" €")

            is Reward.Clover ->
                formatQuantity(rankAmount.toLongValue())

            is Reward.Nature -> rankAmount.value
        }
    }

    /**
     * Both the draw's nextAt and the current date become epoch milliseconds, and the result of
     * daysBetween is returned as a decimal string.
     */
    private fun formatDaysSince(tas: DrawGame): String {
        val now = currentDateUseCase.execute().toInstant().toEpochMilli()
        return tas.nextAt.toInstant().toEpochMilli().daysBetween(now).toString()
    }

    /**
     * Uses the same rank-string choice as buildRankTitle, but fills it with the game's amount
     * instead of its first rank, and resolves the text now with getString.
     */
    private fun formatSubtitle(tas: DrawGame): String {
        val resId = if (tas.allRankCount > 1) R.string.rank_plural else R.string.rank_singular
        val formattedAmount = if (tas.amount is Reward.ECredit)
            formattedAmountUseCase.format(tas.amount.toLongValue()).removeSuffix(" €")
        else
            resources.getQuantityString(
                R.plurals.quantity,
                tas.amount.toLongValue().toInt(),
                tas.amount.toLongValue()
            )
        return resources.getString(
            resId, formattedAmount,
        )
    }

    /**
     * Apart from the availability check, nothing from the game affects the banner, which is built
     * from fixed resources only.
     */
    private fun mapRankingBanner(rdlc: RdlcGame): ChipUiModel.GameChipUiModel? {
        if (!rdlc.isAvailable()) {
            return null
        }
        return ChipUiModel.GameChipUiModel.RdlcUiModel(
            title = TextUIModel.Res.FormattedRes(
                id = R.string.rdlc_title
            ),
            condition = TextUIModel.Res.FormattedRes(
                id = R.string.rdlc_condition,
            ),
            iconResId = R.drawable.rdlc_icon,
            gameData = NamedModel.RDLC(
                name = resources.getString(R.string.rdlc_condition)
            )
        )
    }

    private fun mapGameItem(tas: DrawGame): ChipUiModel.GameChipUiModel? {
        if (!tas.isAvailable()) {
            return null
        }
        return ChipUiModel.GameChipUiModel.TasUiModel(
            title = buildRankTitle(tas),
            condition = buildAmountTitle(tas),
            iconResId = R.drawable.tas_icon,
            status = promotionStatusModelMapper.buildEndDateStatus(tas.nextAt),
            gameData = NamedModel.TAS(
                name = formatSubtitle(tas),
                remainingDays = formatDaysSince(tas)
            ),
        )
    }

    fun map(myGames: MyGames): List<ChipUiModel.GameChipUiModel> {
        val list = buildList {
            // The chained ?.let adds a chip only when the game exists and its mapper returned a
            // non-null chip.
            myGames.freeGame?.let {
                mapRankingBanner(it)
            }?.let {
                add(it)
            }

            myGames.drawGame?.let {
                mapGameItem(it)
            }?.let {
                add(it)
            }
        }
        return list
    }
}
