/*
 * Turns lowercase string keys into draw game types, quietly dropping any key it does not
 * recognise.
 */
package draw.gametype2

import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun List<String>.parseGameTypes(): List<MainDrawGameType> {
    // Matching is exact and case-sensitive; unknown entries are skipped, so the result may be
    // shorter or empty, while duplicates are kept.
    return this.mapNotNull { raw ->
        when (raw) {
            "euromillions" -> MainDrawGameType.EUROMILLIONS
            "eurodreams" -> MainDrawGameType.EURODREAMS
            "superloto" -> MainDrawGameType.SUPER_LOTO
            "loto" -> MainDrawGameType.LOTO
            "grandloto" -> MainDrawGameType.GRAND_LOTO
            else -> null
        }
    }
}
