/*
 * Extension functions map bet page, bet preference and bet mode values to fixed tracking strings.
 * Each `when` has no `else` branch and is used as a value, so adding a constant to one of these
 * enums stops compilation until a string is chosen for it here.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

fun KNBetPageEnum.toTrackingName(): String {
    return when (this) {
        KNBetPageEnum.PREPARATION -> "choix_numeros"
        KNBetPageEnum.RECAP -> "recapitulatif"
        KNBetPageEnum.CONFIRM -> "confirmation"
        KNBetPageEnum.BET_DETAILS -> ""
    }
}

fun KNBetPreferenceEnum.toTrackingName(): String {
    return when (this) {
        KNBetPreferenceEnum.RETAIL -> "ebulletin_"
        KNBetPreferenceEnum.ONLINE -> ""
    }
}

fun KNBetModeEnum.toTrackingName(): String {
    return when (this) {
        KNBetModeEnum.CLASSIC -> ""
        KNBetModeEnum.SPEEDY -> "_flash_rapide"
        KNBetModeEnum.MULTI_CHANCES -> "_pack_multichances"
        KNBetModeEnum.FAVORITES -> "_favoris"
    }
}

/**
 * Unlike `toTrackingName` on the same enum, this gives each preference its own non-empty name.
 */
fun KNBetPreferenceEnum.toModeTrackingName(): String {
    return when (this) {
        KNBetPreferenceEnum.RETAIL -> "pdj_pdv"
        KNBetPreferenceEnum.ONLINE -> "pdj_en_ligne"
    }
}
