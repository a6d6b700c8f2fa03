package home.mapper

import android.content.res.Resources
import app.util.AmountFormatter
import app.util.GetCurrentDateUseCase
import mission.criteria.Reward
import notifications.DrawGame
import notifications.MyGames
import notifications.RdlcGame
import app.mission.ui.ChipUiModel
import app.banner.TextUIModel
import app.promotion.mapper.StatusMapper
import app.mission.ui.NamedModel
import app.time.daysBetween
import reward.toLongValue

/**
 * Turns a MyGames payload into home chips. Its amounts are shown without a currency symbol, and
 * its quantities use plural-aware strings.
 */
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

    private fun buildRankTitle(tas: DrawGame) = TextUIModel.Res.FormattedRes(
        if (tas.rank > 1) R.string.rank_plural else R.string.rank_singular,
        formatRankAmount(tas.rankAmount)
    )

    private fun formatAmount(amount: Reward): String {
        return when (amount) {
            is Reward.ECredit -> formattedAmountUseCase.format(
                amount.toLongValue(),
                displaySymbol = false
            )

            else -> formatQuantity(amount.toLongValue())
        }
    }

    /**
     * The Int argument only chooses the plural form. The Long is the value printed.
     */
    private fun formatQuantity(amount: Long) = resources.getQuantityString(
        R.plurals.quantity,
        amount.toInt(),
        amount
    )

    private fun formatRankAmount(rankAmount: Reward): String {
        // There is no else branch, so adding a Reward subtype stops this from compiling until it
        // is handled. Text rewards are shown as they are.
        return when (rankAmount) {
            is Reward.ECredit -> formattedAmountUseCase.format(
                rankAmount.toLongValue(),
                displaySymbol = false
            )

            is Reward.Nature ->
                formatQuantity(rankAmount.toLongValue())

            is Reward.Text -> rankAmount.value
        }
    }

    private fun formatDaysSince(tas: DrawGame): String {
        // Both dates are compared as instants in epoch milliseconds, so their offsets do not
        // change the day count.
        val now = currentDateUseCase.execute().toInstant().toEpochMilli()
        return daysBetween(tas.date.toInstant().toEpochMilli(), now).toString()
    }

    private fun formatSubtitle(tas: DrawGame): String {
        val resId = if (tas.rank > 1) R.string.rank_plural else R.string.rank_singular
        val formattedAmount = if (tas.amount is Reward.ECredit)
            formattedAmountUseCase.format(tas.amount.toLongValue(), displaySymbol = false)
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

    private fun mapRankingBanner(rdlc: RdlcGame): ChipUiModel.GameChipUiModel? {
        if (!rdlc.isVisible) {
            return null
        }
        return ChipUiModel.GameChipUiModel.RdlcUiModel(
            title = TextUIModel.Res.FormattedRes(
                id = R.string.rdlc_condition
            ),
            subtitle = TextUIModel.Res.FormattedRes(
                id = R.string.rdlc_title,
            ),
            banner = R.drawable.rdlc_icon,
            data = NamedModel.Rdlc(
                condition = resources.getString(R.string.rdlc_condition)
            )
        )
    }

    private fun mapGameItem(tas: DrawGame): ChipUiModel.GameChipUiModel? {
        if (!tas.isVisible) {
            return null
        }
        return ChipUiModel.GameChipUiModel.TasUiModel(
            title = buildRankTitle(tas),
            subtitle = buildAmountTitle(tas),
            banner = R.drawable.tas_icon,
            status = promotionStatusModelMapper.map(tas.date),
            data = NamedModel.Tas(
                currentRank = formatSubtitle(tas),
                daysCount = formatDaysSince(tas)
            ),
        )
    }

    /**
     * The Rdlc chip always comes before the Tas chip. A missing or invisible game adds nothing, so
     * the list can be empty or hold one or two items.
     */
    fun map(myGames: MyGames): List<ChipUiModel.GameChipUiModel> {
        val list = buildList {
            myGames.rdlc?.let {
                mapRankingBanner(it)
            }?.let {
                add(it)
            }

            myGames.tas?.let {
                mapGameItem(it)
            }?.let {
                add(it)
            }
        }
        return list
    }
}
