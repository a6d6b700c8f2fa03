package app.bet.mapper

import android.content.Context
import app.banner.TextUIModel
import app.bet.convert.gameType
import app.util5.withNonBreakingSpaces as useNonBreakingSpaces
import app.theme2.GameThemeProvider
import app.util.DateFormatPattern
import app.util.DateFormatter
import bet.ui.model.DrawHeaderButtonUIModel
import bet.ui.model.Status2 as Status
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import java.time.format.TextStyle
import java.util.Locale
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.KenoDrawResult
import lottery.draw.util.getEndDate
import lottery.draw.util.getPastDraws
import lottery.draw.util.getPeriod
import lottery.draw.util.hasHeaderButton
import lottery.draw.util.isTerminated

/**
 * Mapper class for bet-related UI models.
 *
 * @param context Android context for accessing string resources and quantity strings.
 * @param drawInfoMapper Utility for formatting draw information such as period names and labels.
 * @param getFormattedDateUseCase Use case for formatting dates into human-readable strings.
 * @param gameThemeProvider Provider for game theme colors and styles.
 */
internal class SelsaRixMapper(
    private val context: Context,
    private val drawInfoMapper: SelsaRixFormatter,
    private val getFormattedDateUseCase: DateFormatter,
    private val gameThemeProvider: GameThemeProvider,
) {
    /**
     * Formats a draw subtitle containing the draw number and date.
     *
     * @param drawNumber The draw number.
     * @param drawDate The formatted date string.
     * @return TextUIModel with the draw number and date.
     */
    private fun formatDrawNumberAndDate(drawNumber: String, drawDate: String): TextUIModel =
        TextUIModel.Res.FormattedRes(R.string.q, drawNumber, drawDate)

    /**
     * Formats a draw subtitle containing the hour and date.
     *
     * @param draw The BaseDrawResult to extract hour from.
     * @param drawDate The formatted date string.
     * @return TextUIModel with the hour and date.
     */
    private fun formatDrawHour(draw: BaseDrawResult, drawDate: String): TextUIModel =
        TextUIModel.Res.FormattedRes(
            R.string.r,
            getFormattedDateUseCase.format(draw.plannedAt, DateFormatPattern.HOUR),
            drawDate
        )

    /**
     * Formats a draw subtitle for versioned Keno draws.
     *
     * For VERSION_2025: Returns the date-only format.
     * For other versions: Returns the period and the date.
     *
     * @param draw The KenoDrawResult to format.
     * @param drawDate The formatted date string.
     * @return TextUIModel with the versioned draw format.
     */
    private fun formatVersionedDraw(draw: KenoDrawResult, drawDate: String): TextUIModel =
        if (draw.version == KenoDrawResult.DrawVersion.VERSION_2025) {
            // VERSION_2025 draws skip the period lookup and get the same date-only subtitle as
            // draws of unmatched types.
            formatDrawDate(drawDate)
        } else {
            // Lowercased with Locale.ROOT so the period name is cased the same way whatever the
            // device locale is.
            val drawPeriod = drawInfoMapper.formatPeriodName(draw.getPeriod()).lowercase(Locale.ROOT)
            TextUIModel.Res.FormattedRes(R.string.p, drawPeriod, drawDate)
        }

    /**
     * Formats a draw subtitle containing only the date.
     *
     * @param drawDate The formatted date string.
     * @return TextUIModel with the date.
     */
    private fun formatDrawDate(drawDate: String): TextUIModel =
        TextUIModel.Res.FormattedRes(R.string.s, drawDate)

    /**
     * Formats a draw subtitle based on the draw type.
     *
     * Different game modes use different subtitle formats:
     * - AmigoDrawResult: see formatDrawNumberAndDate()
     * - KenoDrawResult: see formatVersionedDraw() - version-dependent format
     * - CrescendoDrawResult: see formatDrawHour()
     * - Other draws: see formatDrawDate()
     *
     * @param draw The BaseDrawResult to format.
     * @return TextUIModel with the formatted subtitle.
     */
    private fun formatDrawSubtitle(draw: BaseDrawResult): TextUIModel {
        // Formatted once as day plus abbreviated month and shared by every subtitle variant.
        val drawDate = getFormattedDateUseCase.format(draw.plannedAt, DateFormatPattern.DAY_MONTH_ABBR)
        // Every branch below receives this converted value, never the raw drawDate.
        val drawingDate = drawDate.useNonBreakingSpaces()

        // Any BaseDrawResult subtype not listed here falls back to the date-only subtitle.
        return when (draw) {
            is AmigoDrawResult -> formatDrawNumberAndDate(draw.intradayDrawNumber, drawingDate)
            is KenoDrawResult -> formatVersionedDraw(draw, drawDate = drawingDate)
            is CrescendoDrawResult -> formatDrawHour(draw, drawingDate)
            else -> formatDrawDate(drawingDate)
        }
    }

    /**
     * Generates a pluralized quantity string resource.
     *
     * @param resId Plural resource ID.
     * @param duration: Cardinal of the plural resource
     * @return Formatted quantity string.
     */
    private fun getQuantityText(resId: Int, duration: Int) =
        context.resources.getQuantityString(resId, duration, duration)

    /**
     * Formats subscription information for a bet.
     * Handles different subscription types (by day, by week, by hour, by draw).
     *
     * @param bet The Bet object containing subscription information.
     * @return The formatted subscription string.
     */
    private fun formatBetSubscription(bet: Bet): String {
        // This when has no else branch, so a new BetSubscription subtype must be handled here
        // before it compiles. The ByHour branch passes the duration twice: once to pick the plural
        // form and once as a format argument. The day name that follows is always French, whatever
        // the device locale.
        val prefix = when (val subscription = bet.subscription) {
            is BetSubscription.ByWeek -> getQuantityText(R.plurals.w, subscription.duration)
            is BetSubscription.ByDraw -> getQuantityText(R.plurals.k, subscription.duration)
            is BetSubscription.ByHour -> context.resources.getQuantityString(
                R.plurals.j,
                subscription.duration,
                subscription.duration,
                subscription.dayOfWeek.getDisplayName(TextStyle.FULL, Locale.FRANCE)
            )

            is BetSubscription.ByDay -> getQuantityText(R.plurals.i, subscription.duration)
        }
        val grids = bet.grids.size
        // The grid count picks the plural form and is the first format argument, and the
        // subscription text is the second. For example, 3 grids gives the form for 3 with
        // arguments (3, prefix). A bet with no grids uses the zero-quantity rule of the current
        // locale.
        return context.resources.getQuantityString(R.plurals.b, grids, grids, prefix)
    }

    /**
     * Maps BaseDrawResult to a Status.Detail object for UI display.
     */
    fun toDrawUiModel(draw: BaseDrawResult) = Status.Detail(
        info = formatDrawSubtitle(draw),
        button = if (draw.hasHeaderButton()) DrawHeaderButtonUIModel(
            TextUIModel.Res.FormattedRes(R.string.r0)
        ) else null,
    )

    /**
     * Maps Bet and BaseDrawResult to a Progress object for UI display.
     */
    fun toSolriTraModel(bet: Bet, draws: List<BaseDrawResult>): Status.Progress =
        if (draws.isTerminated()) {
            // Terminated bets show no end date and no progress counts.
            Status.Progress.Terminated(
                info = TextUIModel.DynamicString(formatBetSubscription(bet)),
                mention = TextUIModel.Res.FormattedRes(R.string.w),
                progressBackgroundColor = gameThemeProvider.getBetGameTheme(bet.gameType).colors.secondary,
                progressColor = gameThemeProvider.getBetGameTheme(bet.gameType).colors.primary
            )
        } else {
            // The end date is computed only for bets that are still running.
            val endDate =
                getFormattedDateUseCase.format(draws.getEndDate(), DateFormatPattern.DAY_MONTH_YEAR)
            // Progress counts past draws against all draws of the bet, e.g. 3 past draws out of 10
            // gives 3/10.
            Status.Progress.InProgress(
                info = TextUIModel.DynamicString(
                    formatBetSubscription(bet) + "\n" + context.getString(
                        R.string.A0,
                        endDate,
                    )
                ),
                mention = TextUIModel.Res.FormattedRes(R.string.x),
                progressBackgroundColor = gameThemeProvider.getBetGameTheme(bet.gameType).colors.secondary,
                progressColor = gameThemeProvider.getBetGameTheme(bet.gameType).colors.primary,
                terminated = draws.getPastDraws().size,
                total = draws.size,
                separator = TextUIModel.Res.FormattedRes(R.string.t0)
            )
        }
}
