/*
 * Maps the JOKER, MY_MILLION and RAFFLE code types to the GameMode of the same name.
 */
package app.mapper

import app.game.ui.GameMode
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum

fun KNCodeTypeEnum.toCodeType(): GameMode {
    return when (this) {
        KNCodeTypeEnum.JOKER -> GameMode.JOKER
        KNCodeTypeEnum.MY_MILLION -> GameMode.MY_MILLION
        KNCodeTypeEnum.RAFFLE -> GameMode.RAFFLE
        KNCodeTypeEnum.NUMBER -> TODO("Check were is use")
    }
}
