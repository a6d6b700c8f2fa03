/*
 * Converts each draw game type into the matching banner game type, one to one except that both
 * Keno variants map to a single value.
 */
package draw.gametype2

import fr.taltanix.domain.draw.common.model.MainDrawGameType

import banner2.GameType

/**
 * With no else branch, adding a MainDrawGameType constant stops compilation until it is mapped
 * here.
 */
fun MainDrawGameType.toGameType(): GameType = when (this) {
    MainDrawGameType.EUROMILLIONS -> GameType.EUROMILLIONS
    MainDrawGameType.EURODREAMS -> GameType.EURODREAMS
    MainDrawGameType.GRAND_LOTO -> GameType.GRAND_LOTO
    MainDrawGameType.SUPER_LOTO -> GameType.SUPER_LOTO
    MainDrawGameType.LOTO -> GameType.LOTO
    MainDrawGameType.KENO, MainDrawGameType.KENO_2025 -> GameType.KENO
    MainDrawGameType.CRESCENDO -> GameType.CRESCENDO
    MainDrawGameType.AMIGO -> GameType.AMIGO
}
