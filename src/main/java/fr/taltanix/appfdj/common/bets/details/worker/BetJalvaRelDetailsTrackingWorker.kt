package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.utils.KNBetJalvaRelDetailsAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Only these four game types have a raffle help-code tag; any other game type returns null, so
 * nothing is tracked for it.
 */
private fun getRaffleTracking(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_TE
        KNGameTypeEnum.LOTO -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_GRAND_LOTO
        else -> null
    }
}

/**
 * MY_MILLION gets the same tag whatever the game type. Only RAFFLE depends on gameType, and any
 * other explanation returns null.
 */
private fun KNExplanationEnum.toTrackingAudience(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return if (this == KNBetExplanationEnum.MY_MILLION) {
        KNBetJalvaRelDetailsAudienceTrackingEnum.BET_ABO_PLUS_DETAILS_HELP_CODES_MY_MILLION
    } else if (this == KNBetExplanationEnum.RAFFLE) {
        getRaffleTracking(gameType = gameType)
    } else null
}
