/*
 * Builds user-facing labels for options that conflict with a given option and are already active
 * in a bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Example: GROUP_GAME on a bet with one grid whose option is set and no selected Joker+ yields
 * only the GRID_OPTION label.
 */
fun KNBetOptionsCompatibilityEnum.extractIncompatibilities(gameType: KNGameTypeEnum, oldState: KNBetProxy): List<String> {
    return incompatibility()
            .filter { it.isActivated(oldState) }
            .map { it.getOptionName(gameType) }
}

fun KNBetOptionsCompatibilityEnum.getOptionName(gameType: KNGameTypeEnum): String {
    return when (this) {
        KNBetOptionsCompatibilityEnum.GRID_OPTION -> "Option ${KNStringHelper.getOptionName(gameType)}"
        KNBetOptionsCompatibilityEnum.GROUP_GAME -> "Jeu en groupe"
        KNBetOptionsCompatibilityEnum.JOKER_PLUS -> "Joker+®"
    }
}
