package gametype

import banner2.GameType
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * GRAND_LOTO maps to LOTO_NOEL. The when is exhaustive, so a new GameType will not compile until
 * it is mapped here.
 */
fun GameType.toKNGameType(): KNGameTypeEnum = when (this) {
    GameType.LOTO -> KNGameTypeEnum.LOTO
	GameType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
	GameType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
    GameType.EURODREAMS -> KNGameTypeEnum.EURODREAMS
	GameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
	GameType.KENO -> KNGameTypeEnum.KENO
	GameType.ILLIKO -> KNGameTypeEnum.ILLIKO
	GameType.BINGO -> KNGameTypeEnum.BINGO
	GameType.AMIGO -> KNGameTypeEnum.AMIGO
	GameType.CRESCENDO -> KNGameTypeEnum.CRESCENDO
}
