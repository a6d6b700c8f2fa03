/*
 * Describes one game's settings as an immutable data class: identifiers, draw days and close
 * hours, stake and jackpot amounts, and optional hour periods.
 */
package app.betting.model

import java.time.DayOfWeek

/**
 * Only the three HoursPeriod fields and nextSMJG are nullable, so code reading them must handle
 * null; drawDays uses java.time.DayOfWeek values.
 */
data class GameConfig(
    val title: String,
    val gameId: String,
    val drawMasks: Int,
    val drawDays: List<DayOfWeek>,
    val gameEid: List<Int>,
    val gameCode: String,
    val offerCode: String,
    val drawCloseHours: List<DrawHours>,
    val welriLiaHours: HoursPeriod?,
    val dayEndingHours: HoursPeriod?,
    val postWelriLiaHours: HoursPeriod?,
    val jackpotMin: Long,
    val jackpotMax: Long,
    val jackpotAnimationThreshold: Long,
    val raffleAmount: Long,
    val nbWinner: Int,
    val bingoReplayDuration: Int,
    val bingoRoomsRefreshFrequency: Long,
    val config: String,
    val thumbnail: String,
    val falconName: String,
    val version: String,
    val unitStake: Int,
    val unitOptionStake: Int,
    val bingoLimitReminderTriggerAlert: Int,
    val betLimitTriggerSegment: String,
    val nextSMJG: NextSmjg?
)
