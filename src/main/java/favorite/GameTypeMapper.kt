package favorite

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.core.data.favoris.enums.FavoriteGameType

/**
 * The when must cover every game type, so each new RenroVan needs a mapping here.
 */
fun RenroVan.toFavoriteGameType(): FavoriteGameType? = when (this) {
    RenroVan.LOTO -> FavoriteGameType.LOTO
    RenroVan.EUROMILLIONS -> FavoriteGameType.EUROMILLIONS
    RenroVan.KENO -> FavoriteGameType.KENO
    RenroVan.EURODREAMS -> FavoriteGameType.EURODREAMS
    RenroVan.CRESCENDO,
    RenroVan.AMIGO,
    RenroVan.SUPER_LOTO,
    RenroVan.GRAND_LOTO -> null // no favorite game type
}
