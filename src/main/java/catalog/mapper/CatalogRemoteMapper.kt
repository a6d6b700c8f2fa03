package catalog.mapper

import app.betting.model.BetPack
import app.betting.model.DrawHours
import app.betting.model.GameConfig
import app.betting.model.HourMinute
import app.betting.model.HoursPeriod
import app.betting.model.NextSmjg
import app.betting.model.PackGame
import fr.taltanix.tech.api.catalog.model.BetPackRemote
import fr.taltanix.tech.api.catalog.model.DrawDayTypeRemote
import fr.taltanix.tech.api.catalog.model.GameConfigRemote
import fr.taltanix.tech.api.catalog.model.HourMinuteRemote
import fr.taltanix.tech.api.catalog.model.PackGameRemote
import java.time.DayOfWeek

// Extension functions to map remote catalog models to local models.

/**
 * Map a [BetPackRemote] into a [BetPack] local model.
 */
fun BetPackRemote.toBetPack() = BetPack(
    packId,
    games.map(PackGameRemote::toPackGame),
    enabled.android
)

/**
 * Map a [DrawDayTypeRemote] into a [DayOfWeek].
 */
fun DrawDayTypeRemote.toDayOfWeek(): DayOfWeek = when (this) {
    // No else branch, so adding a constant to DrawDayTypeRemote stops this from compiling instead
    // of mapping it silently.
    DrawDayTypeRemote.MONDAY -> DayOfWeek.MONDAY
    DrawDayTypeRemote.TUESDAY -> DayOfWeek.TUESDAY
    DrawDayTypeRemote.WEDNESDAY -> DayOfWeek.WEDNESDAY
    DrawDayTypeRemote.THURSDAY -> DayOfWeek.THURSDAY
    DrawDayTypeRemote.FRIDAY -> DayOfWeek.FRIDAY
    DrawDayTypeRemote.SATURDAY -> DayOfWeek.SATURDAY
    DrawDayTypeRemote.SUNDAY -> DayOfWeek.SUNDAY
}

/**
 * Map a [GameConfigRemote] into a [GameConfig] local model.
 */
fun GameConfigRemote.toGameConfig() = GameConfig(
    title = title,
    gameId = gameId,
    drawMasks = drawMasks,
    drawDays = drawDays.map { it.toDayOfWeek() },
    gameEid = gameEid,
    gameCode = gameCode,
    offerCode = offerCode,
    drawCloseHours = drawCloseHours.map { drawHoursRemote ->
        DrawHours(
            hour = drawHoursRemote.hour,
            minute = drawHoursRemote.minute,
            index = drawHoursRemote.index
        )
    },
    welriLiaHours = welriLiaHours?.let {
        // Each optional period stays null when absent remotely; both start and end are required
        // once it exists.
        HoursPeriod(
            start = it.start.toHourMinute(),
            end = it.end.toHourMinute()
        )
    },
    dayEndingHours = dayEndingHours?.let {
        // A present dayEndingHours is converted the same way, through toHourMinute on both bounds.
        HoursPeriod(
            start = it.start.toHourMinute(),
            end = it.end.toHourMinute()
        )
    },
    postWelriLiaHours = postWelriLiaHours?.let {
        // postWelriLiaHours follows the same rule. Missing jr values fall back to 0 and an empty
        // segment string.
        HoursPeriod(
            start = it.start.toHourMinute(),
            end = it.end.toHourMinute()
        )
    },
    jackpotMin = jackpotMin,
    jackpotMax = jackpotMax,
    jackpotAnimationThreshold = jackpotAnimationThreshold,
    raffleAmount = raffleAmount,
    nbWinner = nbWinner,
    bingoReplayDuration = bingoReplayDuration,
    bingoRoomsRefreshFrequency = bingoRoomsRefreshFrequency,
    config = config,
    thumbnail = thumbnail,
    falconName = falconName,
    version = version,
    unitStake = unitStake,
    unitOptionStake = unitOptionStake,
    bingoLimitReminderTriggerAlert = jr?.betLimitReminderTriggerAlert ?: 0,
    betLimitTriggerSegment = jr?.betLimitTriggerSegment ?: "",
    nextSMJG = nextSMJG?.let { NextSmjg(it.endAt, it.type, it.amount) }
)

/**
 * Map a [HourMinuteRemote] into a [HourMinute] local model.
 */
fun HourMinuteRemote.toHourMinute() = HourMinute(hour, minute)

/**
 * Map a [PackGameRemote] into a [PackGame] local model.
 */
fun PackGameRemote.toPackGame() = PackGame(
    gameId,
    duration,
    drawNames.map {
        // Pack draw names reuse the day mapping, so each one must be one of the seven day
        // constants.
        it.toDayOfWeek()
    },
    option
)
