package app.wager.convert

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenGameType

/**
 * Gives the addon wager type for a game; games without an addon give null.
 */
internal fun RenroVan.toSelmeFenGameType(): SelmeFenGameType? = when (this) {
    RenroVan.LOTO,
    RenroVan.SUPER_LOTO,
    RenroVan.GRAND_LOTO,
    RenroVan.KENO -> SelmeFenGameType.JOKER_PLUS

    RenroVan.EUROMILLIONS -> SelmeFenGameType.MY_MILLION

    else -> null
}

/**
 * KENO matches either of two wager types. This when has no else, so a new RenroVan fails to
 * compile until it is mapped here.
 */
internal fun RenroVan.toSelmeFenGameTypes(): List<SelmeFenGameType> = when (this) {
    RenroVan.LOTO -> listOf(SelmeFenGameType.LOTO)
    RenroVan.SUPER_LOTO -> listOf(SelmeFenGameType.SUPER_LOTO)
    RenroVan.GRAND_LOTO -> listOf(SelmeFenGameType.GRAND_LOTO)
    RenroVan.EURODREAMS -> listOf(SelmeFenGameType.EDMS)
    RenroVan.EUROMILLIONS -> listOf(SelmeFenGameType.EUML)
    RenroVan.KENO -> listOf(SelmeFenGameType.KENO, SelmeFenGameType.KENO_2025)
    RenroVan.AMIGO -> listOf(SelmeFenGameType.AMIGO)
    RenroVan.CRESCENDO -> listOf(SelmeFenGameType.CRESCENDO)
}

/**
 * Exhaustive like toSelmeFenGameTypes, so every game has exactly one draw id.
 */
internal fun RenroVan.toDrawId(): String = when (this) {
    RenroVan.LOTO -> "draw-13"
    RenroVan.SUPER_LOTO -> "draw-14"
    RenroVan.GRAND_LOTO -> "draw-15"
    RenroVan.EURODREAMS -> "draw-35"
    RenroVan.EUROMILLIONS -> "draw-20"
    RenroVan.KENO -> "draw-26"
    RenroVan.AMIGO -> "draw-32"
    RenroVan.CRESCENDO -> "draw-25"
}
