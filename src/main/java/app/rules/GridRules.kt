package app.rules

import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * The most grids one bet of the game may hold: the same limits as the favourites selection
 * (Amigo 1, Keno 6, the other draw games 10). Crescendo is counted with the other draw games.
 */
fun maxGridCount(gameType: RenroVan): Int = when (gameType) {
    RenroVan.AMIGO -> 1
    RenroVan.KENO -> 6
    RenroVan.LOTO,
    RenroVan.SUPER_LOTO,
    RenroVan.GRAND_LOTO,
    RenroVan.EURODREAMS,
    RenroVan.EUROMILLIONS,
    RenroVan.CRESCENDO -> 10
}
