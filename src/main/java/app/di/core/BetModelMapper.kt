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
import app.bet.format.getSubtitleRes
import app.bet.format.getTitleRes
import app.ext2.getThemePair
import app.util.DateFormatPattern
import app.util.DateFormatter
import welrilia.WelriLiaCountDownMapper
import bet.BetResIds
import fr.taltanix.domain.bet.data.model.bet.Bet
import java.time.OffsetDateTime

/**
 * Turns a Bet into the confirmation screen model, including the draw-break panel and the rules
 * page for its game type.
 */
class BetModelMapper(
    private val context: Context,
    private val getFormattedDate: DateFormatter,
    private val welriLiaModelMapper: WelriLiaCountDownMapper,
    private val footerModelMapper: RulesPageFactory
) {

    /**
     * The prefix depends on whether the subscription has several draws: a "first draw" label for
     * several, a plain draw-date label otherwise.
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
                withStyle(SpanStyle(fontWeight = FontWeight.Companion.b())) {
                    // The separating space is inside the styled span, so it takes the same weight
                    // as the date.
                    append(" ")
                    append(date)
                }
            }
        )
    }

    /**
     * If firstDrawDate is null, the model has no date text. If remainingTime is null, the
     * draw-break panel has no countdown timer.
     */
    fun createModel(
        bet: Bet,
        firstDrawDate: OffsetDateTime? = null,
        remainingTime: Long? = null
    ): ConfirmUIModel {
        val gameType = bet.getGameType()
        val hasMultipleDraws = bet.subscription.hasMultipleDraws()

        // Both gradient colours use the dark variant of the game type's theme pair.
        val startColor = gameType.getThemePair().first.dark
        val endColor = gameType.getThemePair().second.dark
        // This shadows the parameter with its formatted DAY_MONTH_FULL string, so the date text
        // below works with a String, not an OffsetDateTime.
        val firstDrawDate = firstDrawDate?.let {
            getFormattedDate.format(
                it,
                DateFormatPattern.DAY_MONTH_FULL
            )
        }

        return ConfirmUIModel(
            gameTitle = gameType.getTitleRes(),
            gameSubtitle = gameType.getSubtitleRes(),
            gradientStartColor = startColor,
            gradientEndColor = endColor,
            firstDrawDate = firstDrawDate?.let {
                buildDateText(
                    it,
                    hasMultipleDraws
                )
            },
            isUnlimitedSubscriptionActive = bet.subscription.draws.hasActiveUnlimited(),
            welriLiaUiModel = welriLiaModelMapper.createModel(gameType, remainingTime),
            rulesPageModel = footerModelMapper.createRulesPage(listOf(gameType)),
        )
    }

}
