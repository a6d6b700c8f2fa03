/*
 * Turns countdown end times into CountdownTimerUIModel values whose remaining time is a fixed "HH
 * : MM : SS" text. Each builder reads the current moment from GetCurrentDateUseCase once per call
 * and passes it with the end date to formatBetween. formatBetween measures the gap in milliseconds
 * and hands it to formatMillis. A missing date, an end already passed, or a zero gap gives a null
 * remaining time.
 */
package countdown.mapper

import app.banner.TextUIModel
import app.countdown.CountdownTimerUIModel
import app.ext2.parseColorOrDefault
import app.ext2.toTextColorValue
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.util.GetCurrentDateUseCase
import app.util5.nullIfEmpty
import banner2.Countdown
import java.time.Duration
import java.time.OffsetDateTime
import kotlin.time.Duration.Companion.milliseconds

class CountdownMapper(private val getCurrentDateUseCase: GetCurrentDateUseCase) {
    /**
     * Hours are not capped at 24, so 90,061,000 ms (25 h 1 min 1 s) becomes "25 : 01 : 01".
     */
    private fun formatMillis(remainingTime: Long): TextUIModel? {
        // A zero or negative gap yields null rather than "00 : 00 : 00".
        if (remainingTime <= 0) {
            return null
        }

        val millis = remainingTime.milliseconds
        val hours = millis.inWholeHours
        val minutes = millis.inWholeMinutes % 60
        val seconds = millis.inWholeSeconds % 60

        return "%02d : %02d : %02d".format(hours, minutes, seconds).toTextColorValue()
    }

    fun formatBetween(time: OffsetDateTime?, endTime: OffsetDateTime?): TextUIModel? {
        // !isAfter lets equal instants through, but they give 0 ms, which formatMillis turns into
        // null.
        if (time != null && endTime != null && !time.isAfter(endTime)) {
            val millis = Duration.between(time, endTime).toMillis()
            return formatMillis(millis)
        }
        return null
    }

    fun buildCountdownState(
        message: String?,
        expiredText: String?,
        time: OffsetDateTime?
    ): CountdownTimerUIModel = CountdownTimerUIModel(
        endAt = time,
        remainingTime = formatBetween(getCurrentDateUseCase.execute(), time),
        message = message?.toTextColorValue(),
        expiredText = expiredText?.toTextColorValue()
    )

    /**
     * Unlike buildCountdownState, empty text and end text become null through nullIfEmpty here.
     */
    fun toCountdownUiModel(countdown: Countdown): CountdownTimerUIModel = CountdownTimerUIModel(
        endAt = countdown.endDate,
        remainingTime = formatBetween(getCurrentDateUseCase.execute(), countdown.endDate),
        message = countdown.text?.nullIfEmpty()?.toTextColorValue(),
        expiredText = countdown.endText?.nullIfEmpty()?.toTextColorValue(),
        contentColor = GameColors.run {
            // The timer colour string is parsed twice, with toneE2 and toneC as the fallbacks, to
            // fill the two ThemedColor variants.
            ThemedColor(
                countdown.timerColor.parseColorOrDefault(toneE2),
                countdown.timerColor.parseColorOrDefault(toneC),
            )
        }
    )
}
