package betweekmapper

import bet.CumulatedBetWeek
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import fr.taltanix.domain.legacy.data.model.betweek.remote.CumulatedBetWeekRemoteModel
import lottery.format.DateFormatter

/**
 * The initial date is read as a full ISO date-time first, then as a plain yyyy-MM-dd date.
 */
fun toCumulatedBetWeek(remote: CumulatedBetWeekRemoteModel): CumulatedBetWeek =
    CumulatedBetWeek(
        date = runCatching { DateFormatter.parseIsoDate(remote.date) }
            .getOrElse { DateFormat("yyyy-MM-dd").parse(remote.date).local },
        value = remote.value,
    )
