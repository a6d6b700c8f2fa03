/*
 * Turns a game, a code count, a list of upcoming draws and a subscription into an optional
 * help-layer model for the bet summary's codes. createHelpLayer is the entry point: it drops zero
 * counts, then dispatches on the game to one private builder. Each builder reads the draw
 * announcements, formats dates and amounts through the injected formatters, and fills
 * CodesInfoUIModel with a pluralized code label, a logo and a layer type. buildMyMillionHelpLayer
 * is a separate public entry that needs no draws. A null result means no model is produced for
 * that game.
 */
package app.bet.display

import android.content.Context
import app.bet.click.CodesInfoUIModel
import app.bet.convert.hasActiveUnlimited
import app.bet.subscription.filterSubscribedDates
import app.draw.jackpot.AnnuityPeriod
import draws.DrawItem
import lottery.promotion.DrawPromotion
import app.feature.SimpleFeatureUseCase
import app.labels.toLabel
import bet.R
import app.util.AmountFormatter
import app.util.DateFormatPattern
import app.util.DateFormatter
import bet.BetPluralIds
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult

/**
 * The two formatters are used to build the text of each model, the feature check is used only by
 * the EDMS builder, and context is used only to resolve the plural code label through its
 * resources.
 */
class BetHelpLayerFactory(
    private val getFormattedDateUseCase: DateFormatter,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
    private val context: Context
) {

    /**
     * Builds "<amount> / <period label> pendant <duration> ans"; for a duration of 20 the text
     * ends with "pendant 20 ans". The amount goes through the same format2 call as formatAmount,
     * so both forms render sums alike.
     */
    private fun formatAnnuity(
        annuityAmount: Long,
        annuityPeriod: AnnuityPeriod,
        annuityDuration: Int
    ): String {
        return "${getFormattedAmountUseCase.format2(annuityAmount, false)} / ${
            annuityPeriod.toLabel()
        } pendant $annuityDuration ans"
    }

    /**
     * Every builder formats sums through this call, so a change here affects all layers at once.
     */
    private fun formatAmount(amount: Long): String {
        return getFormattedAmountUseCase.format2(amount, false)
    }

    /**
     * Returns null unless the feature is on, at least one subscribed draw is an exceptional EDMS
     * draw, the first draw carries a secondary mention, and a jackpot text can be built.
     */
    private fun buildEurodreamsHelpLayer(
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription.ByWeek,
    ): CodesInfoUIModel? {
        // Vérifier si la feature flag EDMS est activée
        if (!isRaffleEdmsEnabledUseCase.isEnabled()) {
            return null
        }

        if (draws.isEmpty()) return null

        // Générer la liste des dates des tirages basée sur la subscription
        val startSubDate = draws.map { it.draw.plannedAt }
        // Only dates kept by filterSubscribedDates count: a draw planned on any other date is
        // ignored below, even if it is exceptional.
        val subscriptionDates = subscription.filterSubscribedDates(startSubDate)

        // Both conditions must hold: the plannedAt date is subscribed, and the draw is an
        // EdmsDrawResult of type EXCEPTIONAL. Other result types fail the as? cast and drop out.
        val exceptionalDraws = draws.filter {
            it.draw.plannedAt in subscriptionDates &&
                    (it.draw as? EdmsDrawResult)?.type == DrawPromotion.EXCEPTIONAL
        }

        // No matching draw means no layer, and this check runs before any formatting is done.
        if (exceptionalDraws.isEmpty()) return null

        // Format dates: "du <date> et du <date>"
        val dates = exceptionalDraws.mapNotNull { drawItem ->
            drawItem.announce.drawAnnounceModel.date?.let {
                // Draws whose announce date is null are skipped, so the text may list fewer dates
                // than nbDates counts. Two dates A and B give "du A et du B", and one date gives
                // "du A".
                getFormattedDateUseCase.format(
                    it,
                    DateFormatPattern.DAY_MONTH_IN_NUMERIC
                )
            }
        }
            .joinToString(separator = " et du ", prefix = "du ")

        // Secondary mention of the first draw
        val annuityPrize = draws.firstOrNull()?.announce?.mention?.mentionSecondary ?: return null

        // The jackpot comes from the first exceptional EDMS draw across all draws, without the
        // subscription filter used above. The annuityPrize just above is read from the first draw
        // of the list, whatever its type.
        val firstExceptionalDraw = draws.firstOrNull { drawItem ->
            (drawItem.draw as? EdmsDrawResult)?.type == DrawPromotion.EXCEPTIONAL
        }

        val jackpot = firstExceptionalDraw?.announce?.drawAnnounceModel?.secondary
        // The annuity text is used only when amount, period and duration are all present;
        // otherwise the plain amount is shown.
        val jackpotText = jackpot?.let {
            val annuity = it.annuity

            if (annuity?.amount != null && annuity.period != null && annuity.duration != null) {

                formatAnnuity(annuity.amount, annuity.period, annuity.duration)
            } else {
                // Because let is inline, this return leaves buildEurodreamsHelpLayer itself, not
                // just the lambda, when the amount is missing.
                formatAmount(it.amount ?: return null)
            }
        } ?: return null

        // nbCodes serves as both the plural quantity and the format argument of the code label.
        // nbDates counts the exceptional draws, including any whose date was skipped in the text.
        return CodesInfoUIModel(
            nbCodes,
            nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
            nbDates = exceptionalDraws.size,
            dates = dates,
            amount = jackpotText,
            annuityPrize,
            logo = R.drawable.ic_eurodreams_raffle,
            helpLayerType = BetHelpLayerType.EDMS_EXCEPTIONAL_DRAW,
            isJalvaRel = subscription.durations.hasActiveUnlimited()
        )
    }


    /**
     * Unlike the EDMS builder, this one has no feature check and no null for an empty exceptional
     * list. Any non-empty draw list yields a model, with an empty amount.
     */
    private fun buildEuromillionsHelpLayer(
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription.ByWeek,
    ): CodesInfoUIModel? {
        if (draws.isEmpty()) return null

        val startSubDate = draws.map { it.draw.plannedAt }
        val subscriptionDates = subscription.filterSubscribedDates(startSubDate)

        // This is the same subscribed-and-exceptional filter as for EDMS, but it matches
        // EumlDrawResult.
        val exceptionalDraws = draws.filter {
            it.draw.plannedAt in subscriptionDates &&
                    (it.draw as? EumlDrawResult)?.type == DrawPromotion.EXCEPTIONAL
        }

        // Format dates: "du <date> et du <date>"
        val dates = exceptionalDraws.mapNotNull { drawItem ->
            drawItem.announce.drawAnnounceModel.date?.let {
                getFormattedDateUseCase.format(
                    it,
                    DateFormatPattern.DAY_MONTH_IN_NUMERIC
                )
            }
        }
            .joinToString(separator = " et du ", prefix = "du ")

        // A missing mention falls back to an empty string instead of cancelling the layer.
        val annuityPrize = draws.firstOrNull()?.announce?.mention?.mentionSecondary ?: ""

        return CodesInfoUIModel(
            nbCodes,
            nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
            nbDates = exceptionalDraws.size,
            dates = dates,
            amount = "",
            annuityPrize,
            logo = R.drawable.ic_euromillions_raffle,
            helpLayerType = BetHelpLayerType.EUML_EXCEPTIONAL_DRAW,
            isJalvaRel = subscription.durations.hasActiveUnlimited()
        )
    }

    /**
     * Only the first draw's secondary amount is read; if it is null, no layer is built. No date or
     * exceptional filtering applies here or in the two other Loto builders.
     */
    private fun buildGrandLotoHelpLayer(
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription.ByWeek,
    ): CodesInfoUIModel? {
        if (draws.isEmpty()) return null
        val jackpot = draws.firstOrNull()?.announce?.drawAnnounceModel?.secondary
        val jackpotAmount = jackpot?.amount ?: return null

        return CodesInfoUIModel(
            nbCodes,
            nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
            amount = formatAmount(jackpotAmount),
            logo = R.drawable.ic_loto_noel_code,
            helpLayerType = BetHelpLayerType.CODES_GRAND_LOTO,
            isJalvaRel = subscription.durations.hasActiveUnlimited()
        )
    }

    /**
     * This builder returns null when the first draw has no secondary, or when that secondary's
     * amount is null. The second check returns from inside the constructor's argument list.
     */
    private fun buildLotoHelpLayer(
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription.ByWeek,
    ): CodesInfoUIModel? {
        if (draws.isEmpty()) return null
        val jackpot = draws.firstOrNull()?.announce?.drawAnnounceModel?.secondary
            ?: return null

        return CodesInfoUIModel(
            nbCodes,
            nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
            amount = formatAmount(jackpot.amount ?: return null),
            logo = R.drawable.ic_loto_code,
            helpLayerType = BetHelpLayerType.CODES_LOTO,
            isJalvaRel = subscription.durations.hasActiveUnlimited()
        )
    }

    /**
     * Follows the same rules as buildLotoHelpLayer, with the Super Loto logo and layer type.
     */
    private fun buildSuperLotoHelpLayer(
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription.ByWeek,
    ): CodesInfoUIModel? {
        if (draws.isEmpty()) return null
        val jackpot = draws.firstOrNull()?.announce?.drawAnnounceModel?.secondary
            ?: return null

        return CodesInfoUIModel(
            nbCodes,
            nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
            amount = formatAmount(jackpot.amount ?: return null),
            logo = R.drawable.ic_super_loto_code,
            helpLayerType = BetHelpLayerType.CODES_SUPER_LOTO,
            isJalvaRel = subscription.durations.hasActiveUnlimited()
        )

    }

    /**
     * This entry is separate from createHelpLayer: only EUROMILLIONS yields a model and every
     * other game gives null. No cast is made, so any BetSubscription subtype is accepted.
     */
    fun buildMyMillionHelpLayer(
        gameType: RenroVan,
        nbCodes: Int,
        subscription: BetSubscription,
    ): CodesInfoUIModel? {
        // Pas de help layer si aucun code MyMillion
        if (nbCodes == 0) return null

        return when (gameType) {
            RenroVan.EUROMILLIONS -> CodesInfoUIModel(
                nbCodes,
                nbCodesLabel = context.resources.getQuantityString(BetPluralIds.codesCount, nbCodes, nbCodes),
                logo = R.drawable.ic_my_million,
                helpLayerType = BetHelpLayerType.MY_MILLION,
                isJalvaRel = subscription.durations.hasActiveUnlimited()
            )

            else -> null
        }
    }

    /**
     * Each supported game casts the subscription to BetSubscription.ByWeek, so another subtype
     * throws ClassCastException. Games other than the five listed throw NotImplementedError. A
     * zero count returns null first, so neither exception is reached in that case.
     */
    fun createHelpLayer(
        gameType: RenroVan,
        nbCodes: Int,
        draws: List<DrawItem>,
        subscription: BetSubscription
    ): CodesInfoUIModel? {
        if (nbCodes == 0) return null

        return when (gameType) {
            RenroVan.EURODREAMS -> buildEurodreamsHelpLayer(
                nbCodes,
                draws,
                subscription as BetSubscription.ByWeek
            )

            RenroVan.EUROMILLIONS -> buildEuromillionsHelpLayer(
                nbCodes,
                draws,
                subscription as BetSubscription.ByWeek
            )

            RenroVan.LOTO -> buildLotoHelpLayer(
                nbCodes,
                draws,
                subscription as BetSubscription.ByWeek
            )

            RenroVan.SUPER_LOTO -> buildSuperLotoHelpLayer(
                nbCodes,
                draws,
                subscription as BetSubscription.ByWeek
            )

            RenroVan.GRAND_LOTO -> buildGrandLotoHelpLayer(
                nbCodes,
                draws,
                subscription as BetSubscription.ByWeek
            )

            else -> throw NotImplementedError("Ce jeu n'est pas supporté")
        }
    }
}
