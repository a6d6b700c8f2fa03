/*
 * Looks up the drawable icon id for a game type. AMIGO and any other unlisted type return null, so
 * callers must allow a missing icon.
 */
package app.mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import ui.resources.GameTypeIcons

fun KNGameTypeEnum.toIconRes(): Int? = when (this) {
    KNGameTypeEnum.EUROMILLIONS -> GameTypeIcons.euromillions
    KNGameTypeEnum.EURODREAMS -> GameTypeIcons.eurodreams
    KNGameTypeEnum.LOTO -> GameTypeIcons.loto
    KNGameTypeEnum.SUPER_LOTO -> GameTypeIcons.superLoto
    KNGameTypeEnum.LOTO_NOEL -> GameTypeIcons.lotoNoel
    KNGameTypeEnum.KENO -> GameTypeIcons.keno
    else -> null
}
