/*
 * Translates the shared bet-mode enum into a drawable icon id and into the app's own BetPlayMode.
 */
package app.mapping

import app.pack.model.BetPlayMode
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import ui.resources.BetModeIcons

/**
 * Only three modes have icons; any other mode, FAVORITES included, falls to else and yields null.
 */
fun KNBetModeEnum.toIconRes(): Int? = when (this) {
    KNBetModeEnum.CLASSIC -> BetModeIcons.classic
    KNBetModeEnum.SPEEDY -> BetModeIcons.speedy
    KNBetModeEnum.MULTI_CHANCES -> BetModeIcons.multiChances
    else -> null
}

/**
 * There is no else branch, so a new enum value stops compilation here until it is mapped.
 */
fun KNBetModeEnum.toBetModeType(): BetPlayMode = when (this) {
    KNBetModeEnum.CLASSIC -> BetPlayMode.CLASSIC
    KNBetModeEnum.SPEEDY -> BetPlayMode.SPEEDY
    KNBetModeEnum.MULTI_CHANCES -> BetPlayMode.MULTI_CHANCES
    KNBetModeEnum.FAVORITES -> BetPlayMode.FAVORITES
}
