/*
 * Converts the shared game type into the draw-domain game type, and fails for types it does not
 * know.
 */
package app.mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * Any type outside the seven listed throws a bare Exception, so callers must pass only supported
 * types or catch it.
 */
fun KNGameTypeEnum.toMainDrawGameType(): MainDrawGameType = when (this) {
    KNGameTypeEnum.AMIGO -> MainDrawGameType.AMIGO
    KNGameTypeEnum.EURODREAMS -> MainDrawGameType.EURODREAMS
    KNGameTypeEnum.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
    KNGameTypeEnum.LOTO -> MainDrawGameType.LOTO
    KNGameTypeEnum.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
    // The names differ here: LOTO_NOEL becomes GRAND_LOTO.
    KNGameTypeEnum.LOTO_NOEL -> MainDrawGameType.GRAND_LOTO
    KNGameTypeEnum.KENO -> MainDrawGameType.KENO
    else -> throw Exception()
}
