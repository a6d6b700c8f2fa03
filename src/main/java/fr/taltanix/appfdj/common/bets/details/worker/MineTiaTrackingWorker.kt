package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.details.utils.KNMineTiaAudienceTrackingEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Only these four game types have a raffle help-code tag in the bet details tags; any other game
 * type gives null.
 */
private fun getRaffleTracking(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return when (gameType) {
        KNGameTypeEnum.EUROMILLIONS -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_TE
        KNGameTypeEnum.LOTO -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_GRAND_LOTO
        else -> null
    }
}

/**
 * MY_MILLION maps to one tag for every game. RAFFLE is resolved per game type, and other
 * explanations return null.
 */
private fun KNExplanationEnum.toTrackingAudience(gameType: KNGameTypeEnum): KNAudienceTrackingEnumProtocol? {
    return if (this == KNBetExplanationEnum.MY_MILLION) {
        KNMineTiaAudienceTrackingEnum.BET_DETAILS_HELP_CODES_MY_MILLION
    } else if (this == KNBetExplanationEnum.RAFFLE) {
        getRaffleTracking(gameType = gameType)
    } else null
}
