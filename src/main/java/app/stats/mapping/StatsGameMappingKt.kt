/*
 * Maps each statistics game to its result type and to its main draw game type. Neither when
 * expression has an else branch, so each compiles only while it covers every GameType case.
 */
package app.stats.mapping

import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.common.model.ResultType
import lottery.statistics.GameType

fun GameType.toResultType(): ResultType {
  return when (this) {
    GameType.LOTO -> ResultType.LUCKY_NUMBERS
    GameType.EUROMILLIONS -> ResultType.STAR
    GameType.EURODREAMS -> ResultType.DREAM_NUMBER
  }
}

fun GameType.toDrawGameType(): DrawGameType {
  return when (this) {
    GameType.LOTO -> MainDrawGameType.LOTO
    GameType.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
    GameType.EURODREAMS -> MainDrawGameType.EURODREAMS
  }
}
