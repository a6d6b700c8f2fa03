/*
 * Converts game types between enums: the slice GameType to the KN enum, and the betting catalog's
 * GameType to the slice one. Both are `when` expressions with no else branch, so adding a constant
 * to a source enum stops compilation until a branch is added here.
 */
package gametype

import banner2.GameType
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Every slice constant has a KN counterpart, so this never returns null.
 */
fun GameType.toKNGameType(): KNGameTypeEnum = when (this) {
    GameType.LOTO -> KNGameTypeEnum.LOTO
	GameType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
	// This is the only pair whose names differ, so code that matches constants by name would not
	// find it.
	GameType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
    GameType.EURODREAMS -> KNGameTypeEnum.EURODREAMS
	GameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
	GameType.KENO -> KNGameTypeEnum.KENO
	GameType.ILLIKO -> KNGameTypeEnum.ILLIKO
	GameType.BINGO -> KNGameTypeEnum.BINGO
	GameType.AMIGO -> KNGameTypeEnum.AMIGO
	GameType.CRESCENDO -> KNGameTypeEnum.CRESCENDO
}

/**
 * The slice game type of the same name as the catalog game type; MY_MILLION has none and gives
 * null.
 */
fun toGameType(gameType: app.betting.model.GameType): GameType? = when (gameType) {
    app.betting.model.GameType.LOTO -> GameType.LOTO
    app.betting.model.GameType.SUPER_LOTO -> GameType.SUPER_LOTO
    app.betting.model.GameType.GRAND_LOTO -> GameType.GRAND_LOTO
    app.betting.model.GameType.EURODREAMS -> GameType.EURODREAMS
    app.betting.model.GameType.EUROMILLIONS -> GameType.EUROMILLIONS
    app.betting.model.GameType.KENO -> GameType.KENO
    app.betting.model.GameType.CRESCENDO -> GameType.CRESCENDO
    app.betting.model.GameType.ILLIKO -> GameType.ILLIKO
    app.betting.model.GameType.BINGO -> GameType.BINGO
    app.betting.model.GameType.AMIGO -> GameType.AMIGO
    app.betting.model.GameType.MY_MILLION -> null
}
