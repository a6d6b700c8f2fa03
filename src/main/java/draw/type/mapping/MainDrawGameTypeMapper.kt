/*
 * Maps catalog game types back to main draw game types, returning null for any other game type.
 * KENO maps to KENO only, never to KENO_2025.
 */
package draw.type.mapping

import app.betting.model.GameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun GameType.toMainDrawGameType(): MainDrawGameType? =
    when(this) {
        GameType.LOTO -> MainDrawGameType.LOTO
        GameType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        GameType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        GameType.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
        GameType.KENO -> MainDrawGameType.KENO
        GameType.AMIGO -> MainDrawGameType.AMIGO
        GameType.EURODREAMS -> MainDrawGameType.EURODREAMS
        else -> null
    }
