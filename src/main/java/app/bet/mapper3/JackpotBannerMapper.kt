/*
 * Turns a draw announcement with its mentions into the jackpot banner model shown on screen.
 * toBannerModel is the entry point: it reads the game type and the primary jackpot, then calls the
 * other public methods for the date line, formatted amount, caption unit, numeric amount and
 * animation flag. It also adds mention superscripts to the jackpot label and winners caption built
 * by the two injected factories. The game type drives most branches, and the animation flag also
 * depends on a feature gate and a threshold provider.
 */
package app.bet.mapper3

import android.content.Context
import app.draw.jackpot.DrawAnnounceWithMentionModel
import app.draw.text.JackpotLabelFactory
import app.draw.text.WinnerDescriptionFactory
import app.ext2.getResultMessage
import app.game.config.AnimationThresholdProvider
import app.game.config.LotoFeatureGate
import app.mapping.appendSuperscript
import app.util.GetCurrentDateUseCase
import app.util2.DateFormatter
import app.util5.formatAmount
import design.resources.DesignStringResources
import draw.type.mapping.toCatalogType
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import dalderel.DaldeRelColorRes
import java.time.OffsetDateTime
import java.util.Calendar
import java.util.Locale
import ui.resources.PluralResources
import ui.resources.StringResources

class JackpotBannerMapper(
    private val context: Context,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val isJackpotAnimationEnabledUseCase: LotoFeatureGate,
    private val getJackpotAnimationThresholdUseCase: AnimationThresholdProvider,
    private val jackpotCurrencyMapper: JackpotLabelFactory,
    private val jackpotCaptionMapper: WinnerDescriptionFactory
) {

    /**
     * Only the Loto family and EuroMillions get a number. The formatted amount is parsed as an
     * Int, which gives null when the amount is null or the formatted text is not a plain integer.
     * Every other game gives null.
     */
    fun jackpotAmountNumber(jackpot: Long?, gameType: MainDrawGameType): Int? {
        return when (gameType) {
            MainDrawGameType.LOTO,
            MainDrawGameType.SUPER_LOTO,
            MainDrawGameType.GRAND_LOTO,
            MainDrawGameType.EUROMILLIONS -> jackpot?.let {
                it.formatAmount().toIntOrNull()
            }

            MainDrawGameType.CRESCENDO,
            MainDrawGameType.KENO,
            MainDrawGameType.KENO_2025,
            MainDrawGameType.AMIGO,
            MainDrawGameType.EURODREAMS -> null
        }
    }

    fun announceDate(time: OffsetDateTime?, gameType: MainDrawGameType): String {
        return when (gameType) {
            MainDrawGameType.CRESCENDO -> {
                throw Exception("WIP")
            }

            MainDrawGameType.SUPER_LOTO,
            MainDrawGameType.GRAND_LOTO,
            MainDrawGameType.LOTO,
            MainDrawGameType.KENO_2025,
            MainDrawGameType.EURODREAMS,
            MainDrawGameType.EUROMILLIONS -> {
                // A draw strictly before now plus seven days shows its weekday name. A draw in
                // three days shows the weekday, while one exactly seven days away, or a null time,
                // falls back to the next-draw label.
                val now = getCurrentDateUseCase.execute()
                val sevenDaysAfter = now.plusDays(7)
                if (time != null && time.isBefore(sevenDaysAfter)) {
                    "Ce ${DateFormatter.format3("EEEE", time)},"
                } else {
                    context.getString(DesignStringResources.nextDrawLabel)
                }
            }

            MainDrawGameType.KENO -> {
                // Uses the device clock, not getCurrentDateUseCase. Hours 13 to 19 inclusive pick
                // the evening label, so 14:00 gives evening, and 20:30 or 09:00 give midday.
                val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                val id = if (hour in 13..19) StringResources.kenoEveningLabel else StringResources.kenoMiddayLabel
                "Ce ${context.getString(id)},"
            }

            MainDrawGameType.AMIGO -> context.getString(StringResources.amigoAnnounceLabel)
        }
    }

    /**
     * Puts the formatted amount before its caption unit, separated by a space.
     */
    fun formatJackpotWithLabel(jackpot: Long?): String =
        "${jackpot?.formatAmount()} ${jackpotCaption(jackpot)}"

    /**
     * Picks the unit by amount. From 0 to 99,999,999 it uses the default unit, exactly 100,000,000
     * takes the singular large unit, and anything else takes the plural form. Both large forms are
     * upper-cased with the root locale, and null gives an empty string.
     */
    fun jackpotCaption(jackpot: Long?): String =
        when (jackpot) {
            null -> ""
            in 0..99_999_999L -> context.getString(StringResources.jackpotDefaultUnit)
            100_000_000L -> {
                val text = context.resources
                    .getQuantityString(PluralResources.jackpotLargeUnit, 1)

                text.uppercase(Locale.ROOT)
            }
            else -> {
                val text = context.resources
                    .getQuantityString(PluralResources.jackpotLargeUnit, 2)

                text.uppercase(Locale.ROOT)
            }
        }

    fun isJackpotAnimated(gameType: MainDrawGameType, announceAmount: Long?): Boolean {
        val type = gameType.toCatalogType()
        // A null amount is never animated. LOTO and EuroMillions need the gate enabled and the
        // amount at or above the threshold, so with a threshold of 10,000,000 an amount of
        // 9,999,999 stays still. Super and Grand Loto need only the gate.
        return announceAmount?.let {
            when (gameType) {
                MainDrawGameType.LOTO, MainDrawGameType.EUROMILLIONS -> isJackpotAnimationEnabledUseCase.isEnabledForGameType(
                    type
                ) && it >= getJackpotAnimationThresholdUseCase.getAnimationThreshold(type)
                MainDrawGameType.EURODREAMS -> false
                MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO -> isJackpotAnimationEnabledUseCase.isEnabledForGameType(
                    type
                )
                MainDrawGameType.CRESCENDO -> false
                MainDrawGameType.KENO_2025-> false
                MainDrawGameType.KENO -> false
                MainDrawGameType.AMIGO -> false
            }
        } ?: false
    }

    fun toBannerModel(drawAnnounceWithMentionModel: DrawAnnounceWithMentionModel): BannerModel.GameJackpotModel {
        val gameType = drawAnnounceWithMentionModel
            .drawAnnounceModel
            .gameType
        val jackpot = drawAnnounceWithMentionModel
            .drawAnnounceModel
            .primary

        val jackpotCurrencyLabel = jackpotCurrencyMapper
            .jackpotLabel(jackpot.amount, gameType)

        // The primary mention becomes a superscript on the jackpot label for every game but
        // EuroDreams, where takeIf turns it into null.
        val drawJackpotLabel = jackpotCurrencyLabel.appendSuperscript(
            exponent = drawAnnounceWithMentionModel
                .mention
                ?.mentionPrimary.takeIf {
                    gameType != MainDrawGameType.EURODREAMS
                }
        ).uppercase(Locale.ROOT)

        // The winners caption is built from the secondary amount and winner count, and either of
        // them may be null.
        val jackpotDetailsCaption = jackpotCaptionMapper.buildWinnerText(
                gameType,
                drawAnnounceWithMentionModel
                    .drawAnnounceModel
                    .secondary
                    ?.amount,
                drawAnnounceWithMentionModel
                    .drawAnnounceModel
                    .secondary
                    ?.winnersNumber
            ).text.appendSuperscript(
            // EuroDreams carries its primary mention here instead of on the jackpot label
            exponent = drawAnnounceWithMentionModel
                .mention
                ?.let {
                    if (gameType == MainDrawGameType.EURODREAMS) it.mentionPrimary else it.mentionSecondary
                }
        )
        val isJackpotAnimated = isJackpotAnimated(gameType, jackpot.amount)

        return BannerModel.GameJackpotModel(
            date = announceDate(drawAnnounceWithMentionModel.drawAnnounceModel.date, gameType),
            prefix = jackpot
                .prefix
                ?.let {
                    // The prefix message is lower-cased with the root locale. A null prefix leaves
                    // the field null.
                    it.getResultMessage(context)
                }?.lowercase(Locale.ROOT),
            amount = jackpot
                .amount
                ?.let { formatJackpotWithLabel(it) },
            // The unit line carries the winners caption, with its mention as superscript.
            unit = jackpotDetailsCaption,
            caption = drawJackpotLabel,
            isAnimated = isJackpotAnimated,
            amountNumber = jackpotAmountNumber(jackpot.amount, gameType),
            amountUnit = jackpotCaption(jackpot.amount),
            amountColor = DaldeRelColorRes.bannerText,
            amountTextSize = DaldeRelColorRes.amountTextSize,
            unitTextSize = DaldeRelColorRes.unitTextSize
        )
    }
}
