/*
 * One game on the statistics home: its type, optional properties and enabled flag.
 */
package statistics.home

import app.betting.model.GameProperties
import lottery.statistics.GameType

data class StatisticsGameHomeModel(
    val gameType: GameType,
    val gameProperties: GameProperties?,
    val isEnabled: Boolean,
)
