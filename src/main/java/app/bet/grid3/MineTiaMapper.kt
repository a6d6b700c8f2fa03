/*
 * Builds the bet details sheet for a Bet2 as a titled list of sections, each holding one ordered
 * map of label-to-value rows styled as Compose AnnotatedStrings. buildDetails picks the layout.
 * Bets with an obteVik player get stake, jackpot and identity sections, bonus games get identity
 * only, and other bets get stake then identity. Row builders resolve strings through the held
 * Context and format amounts through AmountFormatter. They rely on mapOf and mutableMapOf keeping
 * insertion order, so rows show in the order they are added.
 */
package app.bet.grid3

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import app.R
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.bet.mapper.SelsaRixFormatter
import app.game.model.Bet2
import app.game.model.JackpotGamePlayer
import app.util.AmountFormatter

/**
 * Every label is resolved through context at call time, so the text follows that Context's
 * resources and locale.
 */
class MineTiaMapper(
    private val context: Context,
    private val drawInfoModelMapper: SelsaRixFormatter,
    private val getFormattedAmountUseCase: AmountFormatter
) {

    /**
     * The text builders differ only in size and weight: 14sp for main rows, 12sp for bullet and
     * small rows, with Medium, Bold or Normal weight.
     */
    private fun buildPlainText(text: String): AnnotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append(text) }
        }

    private fun buildCupText(text: String): AnnotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)) {
                // The hasCupIcon annotation spans the appended amount, so a renderer can find that
                // range by its tag.
                pushStringAnnotation("hasCupIcon", "")
                append(text)
            }
        }

    private fun buildBulletText(text: String): AnnotatedString =
        buildAnnotatedString {
            // The tab, bullet, tab prefix stays unstyled; only the text after it gets 12sp Normal,
            // which makes an indented sub-row under the result row.
            append("\t\t")
            append("•")
            append("\t\t")
            withStyle(SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)) { append(text) }
        }

    private fun buildBoldText(text: String): AnnotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold)) { append(text) }
        }

    private fun buildRegularText(text: String): AnnotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)) { append(text) }
        }

    private fun buildSmallText(text: String): AnnotatedString =
        buildAnnotatedString {
            withStyle(SpanStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)) { append(text) }
        }

    /**
     * Rows come out in insertion order: the id first, then the row holding the formatted
     * validation date, then a third row for point-of-sale bets only.
     */
    private fun buildPrimaryRows(betIlliko: Bet2): Map<TextUIModel, TextUIModel> {
        val betTypeKey = TextUIModel.DynamicAnnotatedString(buildBoldText(context.getString(R.string.bet_type_label)))
        val betDateValue =
            TextUIModel.DynamicAnnotatedString(buildBoldText(drawInfoModelMapper.createDateTimeLabel(betIlliko.validationDate).resolveString(context)))
        val betIdKey = TextUIModel.DynamicAnnotatedString(buildBoldText(context.getString(R.string.bet_id_label)))
        val betIdValue = TextUIModel.DynamicAnnotatedString(buildBoldText(betIlliko.id.toString()))
        val betStatusKey = TextUIModel.DynamicAnnotatedString(buildBoldText(context.getString(R.string.bet_status_label)))
        val betStatusValue = TextUIModel.DynamicAnnotatedString(buildBoldText(context.getString(R.string.bet_date_label)))

        return if (betIlliko.isPointOfSale) {
            mapOf(
                betIdKey to betIdValue,
                betTypeKey to betDateValue,
                betStatusKey to betStatusValue,
            )
        } else {
            mapOf(
                betIdKey to betIdValue,
                betTypeKey to betDateValue,
            )
        }
    }

    /**
     * Every amount in this class passes significantZero = false, so all rows share one format.
     */
    private fun formatAmount(amount: Number): String = getFormattedAmountUseCase.format2(amount, significantZero = false)

    private fun buildStakeRows(betIlliko: Bet2): Map<TextUIModel, TextUIModel> {
        val stakeKey = TextUIModel.DynamicAnnotatedString(buildPlainText(context.getString(R.string.stake_label)))

        // With no stakeObteVik, the run block returns from buildStakeRows itself and gives a
        // single stake row; the code below runs only when it is non-null.
        val stakeObteVik = betIlliko.stakeObteVik ?: run {
            val stakeValue = TextUIModel.DynamicAnnotatedString(buildPlainText(formatAmount(betIlliko.stake)))
            return mapOf(
                stakeKey to stakeValue,
            )
        }

        // The headline is the sum, followed by the plain stake and the stakeObteVik part: stake
        // 200 and stakeObteVik 100 show 300, then 200 and 100.
        val stakeValue = TextUIModel.DynamicAnnotatedString(buildPlainText(formatAmount(stakeObteVik + betIlliko.stake)))
        val stakeValueKey = TextUIModel.DynamicAnnotatedString(buildRegularText(context.getString(R.string.total_label)))
        val stakeValueValue = TextUIModel.DynamicAnnotatedString(buildRegularText(formatAmount(betIlliko.stake)))
        val obteVikKey = TextUIModel.DynamicAnnotatedString(buildRegularText(context.getString(R.string.profit_label)))
        val obteVikValue =
            TextUIModel.DynamicAnnotatedString(
                buildRegularText(
                    betIlliko.obteVik?.participationCount?.let { count ->
                        "${formatAmount(stakeObteVik)}${context.getString(R.string.total_with_count, count)}"
                    } ?: formatAmount(stakeObteVik),
                ),
            )

        return mapOf(
            stakeKey to stakeValue,
            stakeValueKey to stakeValueValue,
            obteVikKey to obteVikValue,
        )
    }

    /**
     * profit is added to totalWinAmount for the headline but shown alone in the amount row; with
     * hasResult, the win amount and any rank rows follow.
     */
    private fun buildObteVikRows(obteVik: JackpotGamePlayer, profit: Long, hasResult: Boolean): Map<TextUIModel, TextUIModel> {
        val jackpotKey = TextUIModel.DynamicAnnotatedString(buildPlainText(context.getString(R.string.super_jackpot_label)))
        val jackpotValue =
            if (obteVik.totalWinAmount+profit == 0L) {
                TextUIModel.DynamicAnnotatedString(buildPlainText(context.getString(R.string.no_profit_label)))
            } else {
                TextUIModel.DynamicAnnotatedString(buildCupText(formatAmount(obteVik.totalWinAmount+profit)))
            }
        val amountKey = TextUIModel.DynamicAnnotatedString(buildRegularText(context.getString(R.string.profit_amount_label)))
        val amountValue = TextUIModel.DynamicAnnotatedString(buildRegularText(formatAmount(profit)))

        // mutableMapOf gives a LinkedHashMap, so rows keep the order in which they are put.
        val builder =
            mutableMapOf<TextUIModel, TextUIModel>(
                jackpotKey to jackpotValue,
                amountKey to amountValue,
            )
        if (hasResult) {
            val resultKey = TextUIModel.DynamicAnnotatedString(buildRegularText(context.getString(R.string.result_label)))
            val resultValue = TextUIModel.DynamicAnnotatedString(buildRegularText(formatAmount(obteVik.totalWinAmount)))
            builder += resultKey to resultValue

            obteVik.obteVikTransnationalAmount?.let { amount ->
                val key =
                    TextUIModel.DynamicAnnotatedString(
                        buildBulletText(
                            context.getString(R.string.winning_rank, 1)
                                    + " " + context.getString(R.string.winning_suffix)
                        ),
                    )
                val value = TextUIModel.DynamicAnnotatedString(buildSmallText(formatAmount(amount)))
                // resultKey is the same object added above, so putting it again replaces that
                // entry in place, and the result row still appears once, ahead of the bullets.
                builder += resultKey to resultValue
                builder += key to value
            }

            obteVik.obteVikFixedAmount?.let { amount ->
                val key =
                    TextUIModel.DynamicAnnotatedString(
                        buildBulletText(
                            "" + context.getString(R.string.winning_rank, 2)
                        ),
                    )
                val value = TextUIModel.DynamicAnnotatedString(buildSmallText(formatAmount(amount)))
                // When rank 1 was present, the result row is already in the map, so only the rank
                // 2 bullet is added.
                if (obteVik.obteVikTransnationalAmount != null) {
                    builder += key to value
                } else {
                    builder += resultKey to resultValue
                    builder += key to value
                }
            }
        }
        return builder
    }

    /**
     * Every section wraps exactly one row map, and the sections' order is the order they appear on
     * screen.
     */
    fun buildDetails(betIlliko: Bet2): SelectionDetailsUIModel {
        val sections =
            buildList {
                // Super jackpot bets show stake, then super jackpot, then id and date rows.
                // obteVik was checked non-null just above.
                if (betIlliko.obteVik != null) {
                    // Sections of super jackpot details
                    add(SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(buildStakeRows(betIlliko))))
                    add(
                        SelectionDetailsUIModel.SectionUIModel(
                            detailsEntries = listOf(buildObteVikRows(betIlliko.obteVik!!, betIlliko.profit, betIlliko.hasResult)),
                        ),
                    )
                    add(SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(buildPrimaryRows(betIlliko))))
                } else if (betIlliko.isBonusGame) {
                    add(SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(buildPrimaryRows(betIlliko))))
                } else {
                    // Sections of a normal game details
                    addAll(
                        listOf(
                            SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(buildStakeRows(betIlliko))),
                            SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(buildPrimaryRows(betIlliko))),
                        ),
                    )
                }
            }

        // The title is passed as a string resource, not a resolved string, unlike the rows, which
        // are resolved here.
        return SelectionDetailsUIModel(
            TextUIModel.Res.FormattedRes(R.string.bet_details_title),
            sections = sections,
        )
    }
}
