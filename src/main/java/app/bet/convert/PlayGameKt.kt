/*
 * Maps the play-screen game categories to RenroVan and counts games for a category through that
 * mapping.
 */
package app.bet.convert

import app.betting.model.GamesConfig
import app.game.category.GameCategory
import fr.taltanix.domain.bet.data.model.bet.RenroVan

fun GameCategory.countGamesForType(games: GamesConfig): Long = toRenroVan().drawCount(games)

/**
 * Covers only the five Loto and Euro categories.
 */
fun GameCategory.toRenroVan(): RenroVan = when (this) {
    GameCategory.LOTO -> RenroVan.LOTO
    GameCategory.EUROMILLIONS -> RenroVan.EUROMILLIONS
    GameCategory.EURODREAMS -> RenroVan.EURODREAMS
    GameCategory.GRAND_LOTO -> RenroVan.GRAND_LOTO
    GameCategory.SUPER_LOTO -> RenroVan.SUPER_LOTO
}
