/*
 * Maps explanations to a tracking tag typed as the general KNAudienceTrackingEnumProtocol; only
 * CAPPED_GRIDS has a tag and everything else gives null. It has no game parameter, so it sits
 * beside the bet overload as a separate overload.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.utils.KNBetAudienceTrackingEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum
import fr.taltanix.appfdj.common.core.utils.KNAudienceTrackingEnumProtocol

/**
 * Map KNExplanationEnum to specific tracking
 */
internal fun KNExplanationEnum.toTrackingAudience(): KNAudienceTrackingEnumProtocol? {
    return when (this) {
        KNBetExplanationEnum.CAPPED_GRIDS -> KNBetAudienceTrackingEnum.BET_CONFRIM_HELP_CAPPED_GRIDS
        else -> null
    }
}
