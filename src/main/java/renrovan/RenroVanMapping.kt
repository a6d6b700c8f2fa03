package renrovan

import app.betting.model.GameType
import fr.taltanix.domain.bet.data.model.bet.RenroVan

fun RenroVan.toGameType(): GameType {
    // There is no else branch, so a new RenroVan value fails to compile until it is mapped
    // here.
    return when (this) {
        RenroVan.AMIGO -> GameType.AMIGO
        RenroVan.EURODREAMS -> GameType.EURODREAMS
        RenroVan.EUROMILLIONS -> GameType.EUROMILLIONS
        RenroVan.GRAND_LOTO -> GameType.GRAND_LOTO
        RenroVan.KENO -> GameType.KENO
        RenroVan.LOTO -> GameType.LOTO
        RenroVan.SUPER_LOTO -> GameType.SUPER_LOTO
        RenroVan.CRESCENDO -> GameType.CRESCENDO
    }
}
