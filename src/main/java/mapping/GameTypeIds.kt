/*
 * Maps the shared layer's game types to app game ids and statistics ids; both throw
 * IllegalArgumentException for types they do not map, so callers must pass only supported games.
 */
package mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import lottery.statistics.GameType as StatisticsGameType
import app.betting.model.GameType

/**
 * Game id used by the game sheet (DaldeRel) intents.
 */
fun KNGameTypeEnum.toGameId(): GameType = when (this) {
    KNGameTypeEnum.LOTO -> GameType.LOTO
    KNGameTypeEnum.SUPER_LOTO -> GameType.SUPER_LOTO
    // LOTO_NOEL has no id of its own and becomes GRAND_LOTO.
    KNGameTypeEnum.LOTO_NOEL -> GameType.GRAND_LOTO
    KNGameTypeEnum.EUROMILLIONS -> GameType.EUROMILLIONS
    KNGameTypeEnum.EURODREAMS -> GameType.EURODREAMS
    KNGameTypeEnum.MY_MILLION -> GameType.MY_MILLION
    KNGameTypeEnum.KENO -> GameType.KENO
    KNGameTypeEnum.CRESCENDO -> GameType.CRESCENDO
    KNGameTypeEnum.AMIGO -> GameType.AMIGO
    KNGameTypeEnum.ILLIKO -> GameType.ILLIKO
    KNGameTypeEnum.BINGO -> GameType.BINGO
    // UNKNOWN throws instead of mapping, so this call never returns for it.
    KNGameTypeEnum.UNKNOWN -> throw IllegalArgumentException("No game id for $this")
}

/**
 * Game id of the number statistics (MivaTor) screen, which covers LOTO, EUROMILLIONS and
 * EURODREAMS only.
 */
fun KNGameTypeEnum.toStatisticsId(): StatisticsGameType = when (this) {
    KNGameTypeEnum.LOTO -> StatisticsGameType.LOTO
    KNGameTypeEnum.EUROMILLIONS -> StatisticsGameType.EUROMILLIONS
    // Any other game, for example KENO, falls here and throws.
    KNGameTypeEnum.EURODREAMS -> StatisticsGameType.EURODREAMS
    else -> throw IllegalArgumentException("No statistics for $this")
}
