package app.bet.mapper

import android.content.Context
import app.banner.TextUIModel
import app.bet.R
import app.bet.convert.isAllDayCrescendo
import app.bet.convert.drawCodeSuffix
import app.bet.convert.drawTimeOfDay
import app.util5.capitalize
import app.util.DateFormatPattern
import app.util.DateFormatter
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto
import fr.taltanix.domain.bet.data.model.bet.BetSubscription
import lottery.draw.DrawTime
import java.time.OffsetDateTime

/**
 * Helper class for formatting bet-related strings used in the UI layer of the application.
 *
 * Responsibilities include:
 * - Formatting draw-date labels based on bet type.
 * - Constructing draw-range labels for bets that span multiple draws.
 * - Generating time-of-day labels (Noon, Evening).
 *
 * @property context Android [Context] used for accessing string resources.
 * @property getFormattedDateUseCase Utility for converting [OffsetDateTime] values into
 * formatted date strings.
 */
class SelsaRixFormatter(
    private val context: Context,
    private val getFormattedDateUseCase: DateFormatter,
) {

    /**
     * Creates a display label for a draw's time of day.
     *
     * Converts a [DrawTime] enum value into a string resource,
     * or returns an empty string when no draw time is available.
     *
     * @param value The draw time indicating the time of day (Noon, Evening).
     * @return A localized string describing the time of day.
     */
    fun formatPeriodName(value: DrawTime?): String = when (value) {
        DrawTime.NOON -> context.getString(R.string.period_noon)
        DrawTime.EVENING -> context.getString(R.string.period_evening)
        // A null draw time maps to an empty string, so callers always get a String to concatenate.
        null -> ""
    }

    fun createIdLabel(id: String): TextUIModel.DynamicString {
        return TextUIModel.DynamicString(id)
    }

    /**
     * Creates a UI label representing the draw's date and associated bet context.
     *
     * Formatting varies by bet type (Loto, EuroMillions and Edms date-only, Keno before
     * VERSION_2025 appending the time of day, Amigo appending the draw code, Crescendo
     * appending the first subscribed hour).
     *
     * @param bet The bet instance whose draws are being formatted.
     * @param draw The draw for which a label is generated.
     * @return A [TextUIModel] containing the formatted draw label.
     */
    fun createDrawLabel(
        bet: Bet,
        draw: Draw,
    ): TextUIModel {
        var drawDate = getFormattedDateUseCase.format(
            date = draw.newDate,
            format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
        )

        // As an expression without an else branch, this when must stay exhaustive. A new Bet
        // subtype needs a branch here and in createBetRangeLabel.
        drawDate = when (bet) {
            is BetLoto.Classic<*>,
            is BetLoto.Special<*>,
            is BetEuml<*>,
            is BetEdms<*>,
            -> drawDate

            is BetKeno -> if (bet.version == BetKeno.BetKenoVersion.VERSION_2025) {
                // Keno VERSION_2025 shows the date alone, while earlier versions append the time
                // of day.
                drawDate
            } else {
                joinDateWithDraw(
                    drawDate,
                    draw,
                )
            }

            is BetCrescendo -> formatCrescendoLabel(drawDate, bet)
            is BetAmigo -> buildDateAndDrawLabel(drawDate, draw)
        }

        // Capitalization applies to the whole built label, after any suffix has been appended.
        return TextUIModel.DynamicString(drawDate.capitalize())
    }

    /**
     * Creates a UI label representing the range of draws included in the bet.
     *
     * @param bet The bet whose draw range should be formatted.
     * @return A [TextUIModel] describing the draw range.
     */
    fun createBetRangeLabel(bet: Bet): TextUIModel {
        // Sorting by newDate makes first and last the earliest and latest draws, whatever order
        // bet.draws holds. first() throws NoSuchElementException when the bet has no draws.
        val draws = bet.draws.sortedWith(DrawDateComparator())

        val firstDraw = draws.first()
        val lastDraw = draws.last()
        val firstDrawDate = getFormattedDateUseCase.format(
            date = firstDraw.newDate,
            format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
        )
        return when (bet) {
            is BetLoto.Classic<*>,
            is BetLoto.Special<*>,
            is BetEuml<*>,
            is BetEdms<*>,
            -> formatDateRange(firstDrawDate, lastDraw)

            is BetAmigo -> buildDrawRangeLabel(
                firstDrawDate,
                firstDraw,
                lastDraw,
            )

            is BetKeno -> if (bet.version == BetKeno.BetKenoVersion.VERSION_2025) {
                // Keno VERSION_2025 uses the plain date range, like Loto. Older versions add each
                // end's time of day.
                formatDateRange(firstDrawDate, lastDraw)
            } else {
                formatDrawRange(
                    firstDrawDate,
                    firstDraw,
                    lastDraw,
                )
            }

            is BetCrescendo -> formatSubscriptionHours(draws, bet.subscription)
        }.capitalize().let(TextUIModel::DynamicString)
    }

    /**
     * Creates a [TextUIModel] containing the external ID of the bet.
     *
     * @param bet The bet whose external ID will be displayed.
     * @return A dynamic string model with the external ID.
     */
    fun createBetDescription(bet: Bet): TextUIModel.DynamicString {
        // The external ID is displayed as-is, with no formatting.
        return TextUIModel.DynamicString(bet.externalId)
    }

    /**
     * Formats the first draw date followed, on a new line, by the range between
     * the draw codes of the first and last draws.
     *
     * @param firstDrawDate Preformatted date string of the first draw.
     * @param firstDraw First draw of the range.
     * @param lastDraw Last draw of the range.
     * @return A two-line label describing the draw range.
     */
    private fun buildDrawRangeLabel(
        firstDrawDate: String,
        firstDraw: Draw,
        lastDraw: Draw,
    ): String {
        val firstDrawPeriod = context.getString(
            R.string.draw_code_label,
            firstDraw.drawCodeSuffix,
        )
        val finishDrawPeriod = context.getString(
            R.string.draw_code_label,
            lastDraw.drawCodeSuffix,
        )

        // The Amigo range shows only the first draw's date, with the first and last draw codes
        // joined by draw_range_label on a second line.
        return firstDrawDate +
            "\n" +
            context.getString(
                R.string.draw_range_label,
                firstDrawPeriod,
                finishDrawPeriod,
            )
    }

    /**
     * Creates a formatted string combining draw date and draw code.
     *
     * @param drawDate Formatted weekday, day, month and year date string.
     * @param draw Draw whose code is appended to the date.
     * @return A combined label indicating both date and draw code.
     */
    private fun buildDateAndDrawLabel(
        drawDate: String,
        draw: Draw,
    ): String {
        val drawPeriod = draw.drawCodeSuffix.let {
            context.getString(R.string.draw_code_label, it)
        }

        return "$drawDate - $drawPeriod"
    }

    /**
     * Formats a Crescendo bet label using the first available subscribed hour,
     * or 0 when there is none.
     *
     * @param drawDate Preformatted date string.
     * @param bet The Crescendo bet, whose subscription hours are used.
     * @return A formatted label showing both date and hour.
     */
    private fun formatCrescendoLabel(
        drawDate: String,
        bet: BetCrescendo,
    ): String {
        // Takes the first hour of the first map entry, in the map's iteration order, which need
        // not be the earliest date. Falls back to 0 when the map or that hour list is empty.
        val period = bet.subscription.periods.values.firstOrNull()?.firstOrNull()?.value ?: 0

        return context.getString(
            R.string.date_hour_label,
            drawDate,
            period,
        )
    }

    /**
     * Formats a Crescendo subscription (date + selected hours), one line per subscribed day.
     *
     * Hours are shown as a first-to-last range when they satisfy [isAllDayCrescendo],
     * otherwise as a comma-separated list.
     *
     * @param draws List of draws included in the subscription, sorted by date.
     * @param subscription Subscription descriptor containing hour-per-day mapping.
     * @return A multi-line human-readable preview string.
     */
    private fun formatSubscriptionHours(
        draws: List<Draw>,
        subscription: BetSubscription.ByHour,
    ): String {
        // dayOfYear ignores the year, so draws on the same day number in different years merge
        // into one entry.
        val daysOfYear = draws.map {
            it.newDate.dayOfYear
        }.distinct()

        // Keys of periods are indexes into the distinct draw days, not days of year. Index 0 is
        // the earliest day because draws arrive sorted. A key with no matching day is dropped, so
        // it adds no line. Example: draws on days 40, 40 and 41 give daysOfYear [40, 41], and key
        // 1 maps to the first draw on day 41.
        return subscription.periods.mapNotNull { (dayIndex, hours) ->
            val drawTime = daysOfYear.getOrNull(dayIndex)?.let { dayOfYear ->
                draws.firstOrNull { it.newDate.dayOfYear == dayOfYear }?.newDate
            } ?: return@mapNotNull null

            drawTime to hours
        }.joinToString("\n") { (drawTime, draw) ->
            val date = getFormattedDateUseCase.format(
                date = drawTime,
                format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
            )

            // Here draw is the hour list of one subscribed day.
            val hours = if (draw.isAllDayCrescendo()) {
                context.getString(
                    R.string.hour_range_label,
                    draw.first().value,
                    draw.last().value,
                )
            } else {
                // In this branch, the hours 9, 14 and 18 give "9h, 14h, 18h".
                draw.joinToString(", ") { it.value.toString() + "h" }
            }

            "$date - $hours"
        }
    }

    /**
     * Formats a range between the first and last draws, each shown as its date
     * followed by its time of day.
     *
     * @param firstDrawDate Preformatted date string of the first draw.
     * @param firstDraw First draw, whose time of day is appended to its date.
     * @param lastDraw Last draw, whose date and time of day end the range.
     * @return A human-readable range label.
     */
    private fun formatDrawRange(
        firstDrawDate: String,
        firstDraw: Draw,
        lastDraw: Draw,
    ): String {
        val drawStart = joinWithSpace(
            firstDrawDate,
            formatPeriodName(firstDraw.drawTimeOfDay()),
        )
        // This local shadows the lastDraw parameter. Its initializer still reads the parameter,
        // because the new name only comes into scope after this statement.
        val lastDraw = joinWithSpace(
            getFormattedDateUseCase.format(
                date = lastDraw.newDate,
                format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
            ),
            formatPeriodName(lastDraw.drawTimeOfDay()),
        )

        return context.getString(
            R.string.date_range_label,
            drawStart,
            lastDraw,
        )
    }

    /**
     * Joins two strings with a single space.
     *
     * @param date The first string (e.g., date label).
     * @param subscription The second string (e.g., period label).
     * @return A combined string separated by a space.
     */
    private fun joinWithSpace(date: String, subscription: String): String {
        return buildString {
            append(date)
            append(" ")
            append(subscription)
        }
    }

    /**
     * Combines a date string with the draw's time of day.
     *
     * @param drawDate Formatted date string.
     * @param draw Draw object whose time of day is retrieved.
     * @return A human-readable string joining both.
     */
    private fun joinDateWithDraw(drawDate: String, draw: Draw): String {
        val drawPeriod = formatPeriodName(draw.drawTimeOfDay())
        return "$drawDate - $drawPeriod"
    }

    /**
     * Formats a start/end date range using the final draw's date as end.
     *
     * @param firstDrawDate Already formatted start date label.
     * @param lastDraw Draw providing the final date.
     * @return A formatted date-range string.
     */
    private fun formatDateRange(
        firstDrawDate: String,
        lastDraw: Draw,
    ): String {
        val lastDrawDate = getFormattedDateUseCase.format(
            date = lastDraw.newDate,
            format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
        )

        return context.getString(
            R.string.date_range_label,
            firstDrawDate,
            lastDrawDate,
        )
    }

    fun createDateTimeLabel(date: OffsetDateTime): TextUIModel {
        val time = getFormattedDateUseCase.format(
            date = date,
            format = DateFormatPattern.WEEKDAY_DAY_MONTH_YEAR,
        )
        // Date and time come from the same instant, formatted separately and joined by one space.
        val s = StringBuilder(time)
            .append(" ")
            .append(
                getFormattedDateUseCase.format(
                    date = date,
                    format = DateFormatPattern.HOUR_MINUTE,
                ),
            ).toString()
        val result = s.capitalize()
        return TextUIModel.DynamicString(result)
    }
}
