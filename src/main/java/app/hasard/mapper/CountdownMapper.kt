/*
 * Converts remote countdown settings into a Countdown, returning null when no end date is
 * available.
 */
package app.hasard.mapper

import banner2.Countdown
import fr.taltanix.tech.api.service.hasard.pages.model.CountdownRemote
import java.time.OffsetDateTime
import java.util.TimeZone

class CountdownMapper(private val timeZone: TimeZone) {

    fun mapCountdown(countdown: CountdownRemote, time: OffsetDateTime? = null) : Countdown? {
        // A given time overrides the remote endDate. Otherwise endDate is placed in the injected
        // time zone to obtain its offset.
        val endDate = time ?: countdown.endDate
            ?.atZone(timeZone.toZoneId())
            ?.toOffsetDateTime()
        return endDate?.let {
            Countdown(
                startText = countdown.startText,
                text = countdown.text,
                textColor = countdown.textColor,
                endDate = endDate,
                endText = countdown.endText,
                timerColor = countdown.timerColor
            )
        }
    }
}
