/*
 * Maps a draw type to its statistics game: LOTO, EUROMILLIONS and EDMS map across, and any other
 * type throws an Exception.
 */
package app.stats.mapping

import draw.model.DrawType
import lottery.statistics.GameType

@Throws(Exception::class)
fun DrawType.toStatsGame(): GameType {
  return when (this) {
    DrawType.LOTO -> GameType.LOTO
    DrawType.EUROMILLIONS -> GameType.EUROMILLIONS
    DrawType.EDMS -> GameType.EURODREAMS
    else -> throw Exception("Le type de jeu :$this ne correspond pas à un jeu statistique disponible")
  }
}
