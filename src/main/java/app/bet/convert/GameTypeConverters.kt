/*
 * Converts a GameType into the bet model's RenroVan and into the analytics game enum. Both return
 * null for any GameType without a branch.
 */
package app.bet.convert

import analytics2.LotteryGame as TrackedGame
import app.betting.model.GameType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * BINGO and ILLIKO have no RenroVan here and fall to null.
 */
fun GameType.toGameType(): RenroVan? {
    return when (this) {
        GameType.AMIGO -> RenroVan.AMIGO
        GameType.EURODREAMS -> RenroVan.EURODREAMS
        GameType.EUROMILLIONS -> RenroVan.EUROMILLIONS
        GameType.GRAND_LOTO -> RenroVan.GRAND_LOTO
        GameType.KENO -> RenroVan.KENO
        GameType.LOTO -> RenroVan.LOTO
        GameType.SUPER_LOTO -> RenroVan.SUPER_LOTO
        else -> null
    }
}

/**
 * Unlike toGameType, this gives BINGO and ILLIKO a tracked counterpart.
 */
fun GameType.toTrackedGame(): TrackedGame? {
    return when (this) {
        GameType.AMIGO -> TrackedGame.AMIGO
        GameType.BINGO -> TrackedGame.BINGO
        GameType.EURODREAMS -> TrackedGame.EURODREAMS
        GameType.EUROMILLIONS -> TrackedGame.EUROMILLIONS
        GameType.GRAND_LOTO -> TrackedGame.GRAND_LOTO
        GameType.ILLIKO -> TrackedGame.ILLIKO
        GameType.KENO -> TrackedGame.KENO
        GameType.LOTO -> TrackedGame.LOTO
        GameType.SUPER_LOTO -> TrackedGame.SUPER_LOTO
        else -> null
    }
}
