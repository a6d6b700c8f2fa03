/*
 * Anchors a server time to the monotonic elapsed clock. The now getter adds the milliseconds
 * elapsed since setDateNow, and reading it before the first setDateNow throws.
 */
package aldatra.georestriction

import app.clock.ElapsedClock
import app.gate.NowDate
import java.time.OffsetDateTime
import java.time.temporal.ChronoUnit

class ServerClock(
    private val systemClockDataSource: ElapsedClock,
) {
    private lateinit var dateNow: NowDate

    val now: OffsetDateTime get() = dateNow.date.plus(systemClockDataSource.elapsedRealtime() - dateNow.offset, ChronoUnit.MILLIS)

    fun setDateNow(date: OffsetDateTime) {
        dateNow = NowDate(date, systemClockDataSource.elapsedRealtime())
    }
}
