/*
 * Turns a Bet and two optional values into a ConfirmUIModel. createModel reads the game type and
 * whether the subscription has multiple draws from the bet, takes the gradient colours from the
 * game type's theme pair and formats the optional first draw date. It hands the countdown part to
 * WelriLiaCountDownMapper and the footer to RulesPageFactory. Context only resolves the prefix
 * strings of the date label.
 */
package app.di.core

import android.content.Context
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.action.ConfirmUIModel
import app.banner.TextUIModel
import app.bet.convert.getGameType
import app.bet.convert.hasActiveUnlimited
import app.bet.convert.hasMultipleDraws
import app.bet.display.RulesPageFactory
import app.ext2.getGameThemePair
import app.util.DateFormatPattern
import app.util.DateFormatter
import welrilia.WelriLiaCountDownMapper
import bet.BetResIds
import bet.LottieResIds
import fr.taltanix.domain.bet.data.model.bet.Bet
import java.time.OffsetDateTime

class BetModelMapper(
    private val context: Context,
    private val getFormattedDate: DateFormatter,
    private val welriLiaModelMapper: WelriLiaCountDownMapper,
    private val footerModelMapper: RulesPageFactory
) {

    /**
     * The prefix is the subscription first-draw label when there are several draws, otherwise the
     * draw date label. The space before the date sits inside the bold span, so the text is prefix,
     * then a bold space and date.
     */
    private fun buildDateText(date: String, hasMultipleDraws: Boolean): TextUIModel {
        return TextUIModel.DynamicAnnotatedString(
            buildAnnotatedString {
                if (hasMultipleDraws) {
                    append(context.getString(BetResIds.subscriptionFirstDrawPrefix))
                } else {
                    append(context.getString(BetResIds.drawDatePrefix))
                }
                // The date follows the label in its own font weight
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(" ")
                    append(date)
                }
            }
        )
    }

    /**
     * A null firstDrawDate gives a null nextDrawDate, while remainingTime goes to the countdown
     * mapper unchanged, null included.
     */
    fun createModel(
        bet: Bet,
        firstDrawDate: OffsetDateTime? = null,
        remainingTime: Long? = null
    ): ConfirmUIModel {
        val gameType = bet.getGameType()
        val hasMultipleDraws = bet.subscription.hasMultipleDraws()

        // Both gradient colours use the dark variant of the game type's theme pair (its light one
        // when it has none).
        val startColor = gameType.getGameThemePair().first.let { it.dark ?: it.light }
        val endColor = gameType.getGameThemePair().second.let { it.dark ?: it.light }
        // This local shadows the parameter and holds the formatted day-month text, or null when no
        // date was given.
        val firstDrawDate = firstDrawDate?.let {
            getFormattedDate.format(
                it,
                DateFormatPattern.DAY_MONTH_FULL
            )
        }

        return ConfirmUIModel(
            shapeEffectPendingBackgroundResId = LottieResIds.pending,
            shapeEffectValidationBackgroundResId = LottieResIds.greeting,
            gradientStartColor = startColor,
            gradientEndColor = endColor,
            nextDrawDate = firstDrawDate?.let {
                buildDateText(
                    it,
                    hasMultipleDraws
                )
            },
            isUnlimited = bet.subscription.durations.hasActiveUnlimited(),
            welriLia = welriLiaModelMapper.createModel(gameType, remainingTime),
            footer = footerModelMapper.createRulesPage(listOf(gameType)),
        )
    }

}
