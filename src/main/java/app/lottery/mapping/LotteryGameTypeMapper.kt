/*
 * Maps betting GameType values to GameKind for the seven listed games. Every other GameType gives
 * null, so callers must handle a missing kind.
 */
package app.lottery.mapping

import app.betting.model.GameType
import app.game.model.GameKind

fun GameType.toGameType():GameKind? {
    return when(this){
        GameType.LOTO -> GameKind.LOTO
        GameType.SUPER_LOTO -> GameKind.SUPER_LOTO
        GameType.GRAND_LOTO -> GameKind.GRAND_LOTO
        GameType.EUROMILLIONS -> GameKind.EUML
        GameType.EURODREAMS -> GameKind.EDMS
        GameType.KENO -> GameKind.KENO
        GameType.CRESCENDO -> GameKind.CRESCENDO
        else -> null
    }
}
