package app.bet.mapper

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.banner.SelectionDetailsUIModel
import app.banner.TextUIModel
import app.bet.convert.getPacktypeCode
import app.ext2.toTextColorValue
import app.pack.PackDetails
import bet.display.getBetName
import bet.display.getBetShortName
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet

/**
 * Mapper responsible for converting bet data to selection details UI models.
 *
 * @property context Context for resource string access.
 * @property stakeModelMapper Maps stake amounts to display models.
 * @property drawInfoModelMapper Maps draw information to display models.
 */
internal class MineTiaMapper(
    private val context: Context,
    private val stakeModelMapper: AmountFormatter,
    private val drawInfoModelMapper: SelsaRixFormatter,
) {
    /**
     * Creates a labeled numeric value pair.
     *
     * @param numberPart The numeric value as text.
     * @return Pair with numbering label and value.
     */
    fun createLabeledNumber(numberPart: TextUIModel): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.Y) to numberPart

    /**
     * Creates the pair shown for retail bets.
     *
     * @return Pair of label and value resources.
     */
    fun createPlaceholderPair(): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.c0) to
            TextUIModel.Res.FormattedRes(R.string.n0)

    /**
     * This uses the same label as createAmountPair. The value here describes the single draw
     * given, not the bet's whole range.
     */
    fun createDrawPair(bet: Bet, draw: Draw): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.m) to
            drawInfoModelMapper.createDrawLabel(bet, draw)

    /**
     * This uses the same label as createDrawPair. The value covers the bet's range rather than one
     * draw.
     */
    fun createAmountPair(bet: Bet): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.m) to
            drawInfoModelMapper.createBetRangeLabel(bet)

    fun createLinePair(bet: Bet): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.l0) to
            drawInfoModelMapper.createBetDescription(bet)

    fun createDatePair(date: TextUIModel): Pair<TextUIModel, TextUIModel> =
        TextUIModel.Res.FormattedRes(R.string.B0) to
            date

    /**
     * Builds the selection details of a bet for a given draw.
     *
     * Uses the pack type summaries when a pack type configuration is given, the stake
     * summaries otherwise. The bet information section is only added outside subscriptions.
     *
     * @param bet The wager to display.
     * @return UI model with header and sections.
     */
    fun toMineTia(
        bet: Bet,
        draw: Draw,
        isSubscription: Boolean,
        packtypeConfig: PackDetails?
    ): SelectionDetailsUIModel {
        // When a pack type configuration is given, it replaces the stake summaries entirely. The
        // fallback passes false, so its amounts use a multiplier of 1, unlike toMineTiaSummary.
        val stakeItems = packtypeConfig?.let { getPacktypeSummaries(bet, packtypeConfig) }
            ?: getStakeSummaries(bet, false)

        val sections = mutableListOf(
            SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(stakeItems.toMap()))
        )

        // Subscription details show only the stake section. The bet information for subscriptions
        // comes from toMineTiaSummary instead.
        if (!isSubscription) {
            // The list order is the display order: line, bet id, validation date, then the
            // optional retail row and finally the draw.
            val gridItems = mutableListOf(
                createLinePair(bet),
                createLabeledNumber(drawInfoModelMapper.createIdLabel(bet.id)),
                createDatePair(drawInfoModelMapper.createDateTimeLabel(bet.validationDate))
            )

            // Only displayed for retail bets
            if (bet.isRetail) gridItems.add(createPlaceholderPair())

            // The draw row is always last, after the optional retail row.
            gridItems.add(createDrawPair(bet, draw))

            sections.add(SelectionDetailsUIModel.SectionUIModel(detailsEntries = listOf(gridItems.toMap())))
        }

        return SelectionDetailsUIModel(
            title = TextUIModel.Res.FormattedRes(R.string.s0),
            sections = sections,
        )
    }

    /**
     * Builds the stake lines of a pack type bet, ending with the bold total amount line.
     */
    fun getPacktypeSummaries(
        bet: Bet,
        packtypeConfig: PackDetails
    ): MutableList<Pair<TextUIModel, TextUIModel>> {
        val summary = mutableListOf<Pair<TextUIModel, TextUIModel>>()

        val amount = stakeModelMapper.stakeAmount(bet)
        // The pack type code is used as a plural quantity. When it is null, the count line is
        // skipped.
        val digitCount = bet.getPacktypeCode()

        // When the stake amount is null, the stake line is skipped, but the total line is still
        // added.
        amount?.let { summary.add(TextUIModel.DynamicString(context.getString(R.string.b0)) to it) }

        digitCount?.let {
            // The label is formatted with the pack's count, and the value is pluralized on the
            // code.
            summary.add(
                context.getString(R.string.Z, packtypeConfig.totalPartsCount)
                    .toTextColorValue() to context.resources.getQuantityString(
                    R.plurals.p,
                    it,
                    it
                ).toTextColorValue()
            )
        }

        val proposedPrice = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(context.getString(R.string.k))
            }
        }

        val amountAnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(
                    stakeModelMapper.displayAmount(bet, false)
                        .resolveString(context)
                )
            }
        }

        // The bold total line is always the last item, even when none of the lines above were
        // added.
        summary.add(
            TextUIModel.DynamicAnnotatedString(proposedPrice) to TextUIModel.DynamicAnnotatedString(
                amountAnnotatedString
            )
        )

        return summary
    }

    /**
     * Builds the stake lines of a bet, multiplied by its draw count in a subscription context,
     * ending with the bold total amount line.
     */
    fun getStakeSummaries(bet: Bet, subscriptionContext: Boolean): MutableList<Pair<TextUIModel, TextUIModel>> {
        // In a subscription context, the multiplier is the bet's draw count. For example, 4 draws
        // gives 4. An empty draw list gives 0. Outside subscriptions the multiplier is always 1.
        val multiplier = if (subscriptionContext) bet.draws.size else 1

        val summary = mutableListOf<Pair<TextUIModel, TextUIModel>>()

        // Both lower amounts may be null. Each one only adds its own line.
        val wagerStake = stakeModelMapper.lowerStakeAmount(bet, multiplier)
        val wagerPrize = stakeModelMapper.lowerPrizeAmount(bet, multiplier)


        // The full-name line with the upper stake is added only when at least one lower line
        // follows. A bet with neither shows only the total.
        if (wagerStake != null || wagerPrize != null) {
            summary.add(
                TextUIModel.Res.FormattedRes(
                    R.string.f,
                    bet.getBetName(context)
                ) to stakeModelMapper.upperStakeAmount(
                    bet, multiplier
                )
            )
        }

        // The short-name line comes after the full-name line. Reordering these blocks changes the
        // display order.
        wagerStake?.let {
            summary.add(
                TextUIModel.Res.FormattedRes(
                    R.string.f,
                    bet.getBetShortName(context)
                ) to it
            )
        }

        wagerPrize?.let {
            summary.add(
                TextUIModel.Res.FormattedRes(
                    R.string.f,
                    context.getString(R.string.M)
                ) to it
            )
        }

        val proposedPrice = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                append(context.getString(R.string.k))
            }
        }

        val amountAnnotatedString = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    fontWeight = FontWeight.Bold,
                )
            ) {
                // The total receives the same subscriptionContext flag that chose the multiplier
                // above.
                append(
                    stakeModelMapper.displayAmount(
                        bet,
                        subscriptionContext
                    ).resolveString(context)
                )
            }
        }
        summary.add(
            TextUIModel.DynamicAnnotatedString(proposedPrice) to TextUIModel.DynamicAnnotatedString(
                amountAnnotatedString
            )
        )

        // The returned list is mutable. Callers copy it with toMap before putting it in a
        // section.
        return summary
    }

    /**
     * Builds the selection details summary of a subscription bet.
     *
     * Displays the stake summaries across all draws of the bet, then the bet information.
     *
     * @param bet The wager to display.
     * @return UI model with header and sections.
     */
    fun toMineTiaSummary(bet: Bet): SelectionDetailsUIModel {
        // Passing true aggregates the stake lines over all draws of the bet.
        val aggregatedDetails = getStakeSummaries(bet, true)

        val sections = listOf(
            SelectionDetailsUIModel.SectionUIModel(
                detailsEntries = listOf(aggregatedDetails.toMap())
            ),
            SelectionDetailsUIModel.SectionUIModel(
                detailsEntries = listOf(buildList {
                    add(createLinePair(bet))
                    add(createLabeledNumber(drawInfoModelMapper.createIdLabel(bet.id)))
                    add(
                        createDatePair(
                            drawInfoModelMapper.createDateTimeLabel(
                                bet.validationDate
                            )
                        )
                    )

                    // Only displayed for retail bets
                    if (bet.isRetail) add(createPlaceholderPair())

                    // The summary ends with the bet's range row, where toMineTia ends with a
                    // single draw row.
                    add(createAmountPair(bet))
                }.toMap())
            ),
        )

        // The header is the same as in toMineTia, so both views share a title.
        return SelectionDetailsUIModel(
            title = TextUIModel.Res.FormattedRes(R.string.s0),
            sections = sections,
        )
    }
}
