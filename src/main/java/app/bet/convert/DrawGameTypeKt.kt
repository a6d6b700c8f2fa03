/*
 * Maps each main draw game type to the app's GameKind; both KENO and KENO_2025 land on
 * GameKind.KENO, so converting back cannot tell them apart.
 */
package app.bet.convert

import app.game.model.GameKind
import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun MainDrawGameType.toDrawGameType(): GameKind = when (this) {
    MainDrawGameType.LOTO -> GameKind.LOTO
    MainDrawGameType.EUROMILLIONS -> GameKind.EUML
    MainDrawGameType.EURODREAMS -> GameKind.EDMS
    MainDrawGameType.KENO -> GameKind.KENO
    MainDrawGameType.GRAND_LOTO -> GameKind.GRAND_LOTO
    MainDrawGameType.SUPER_LOTO -> GameKind.SUPER_LOTO
    MainDrawGameType.AMIGO -> GameKind.AMIGO
    MainDrawGameType.CRESCENDO -> GameKind.CRESCENDO
    MainDrawGameType.KENO_2025 -> GameKind.KENO
}
