/*
 * Chooses the audience tracking tag to send when the user opens a bet help explanation. The
 * internal mapper gives most bet explanations a fixed tag. Raffle explanations are the exception:
 * their tag depends on the game, so the mapper passes them to the private per-game lookup.
 * Explanations or games with no match yield null, so callers must handle having no tag.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.utils.KNBetAudienceTrackingEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum

/**
 * Get audience tracking for Raffle event according to KNGameTypeEnum
 */
private fun KNGameTypeEnum.getRaffleTracking(): KNBetAudienceTrackingEnum? {
    // EuroMillions and EuroDreams share one tag, while each Loto variant has its own; any other
    // game gives null.
    return when (this) {
        KNGameTypeEnum.EUROMILLIONS -> KNBetAudienceTrackingEnum.BET_HELP_TE
        KNGameTypeEnum.EURODREAMS -> KNBetAudienceTrackingEnum.BET_HELP_TE
        KNGameTypeEnum.LOTO -> KNBetAudienceTrackingEnum.BET_HELP_CODES_LOTO
        KNGameTypeEnum.SUPER_LOTO -> KNBetAudienceTrackingEnum.BET_HELP_CODES_SUPER_LOTO
        KNGameTypeEnum.LOTO_NOEL -> KNBetAudienceTrackingEnum.BET_HELP_CODES_GRAND_LOTO
        else -> null
    }
}
/**
 * Map KNExplanationEnum to specific tracking
 */
internal fun KNExplanationEnum.toTrackingAudience(gameType: KNGameTypeEnum): KNBetAudienceTrackingEnum? {
    // The receiver is the general KNExplanationEnum, but it is matched by equality against
    // KNBetExplanationEnum constants, so explanations from other enums fall through to null.
    return when (this) {
        KNBetExplanationEnum.STAR_PLUS -> KNBetAudienceTrackingEnum.BET_HELP_STAR_PLUS
        KNBetExplanationEnum.SECOND_DRAW -> KNBetAudienceTrackingEnum.BET_HELP_SECOND_DRAW
        KNBetExplanationEnum.MULTIPLIER -> KNBetAudienceTrackingEnum.BET_HELP_MULTIPLIER
        // The multichances and plain variants are grouped and report the same tag.
        KNBetExplanationEnum.MY_MILLION_MULTICHANCES,
        KNBetExplanationEnum.MY_MILLION -> KNBetAudienceTrackingEnum.BET_HELP_MY_MILLION
        KNBetExplanationEnum.ABO_PERIOD -> KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_HELP_SUBSCRIPTION_PERIOD
        KNBetExplanationEnum.ABO_DURATION -> KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_HELP_SUBSCRIPTION_DURATION
        KNBetExplanationEnum.RAFFLE_MULTICHANCES,
        KNBetExplanationEnum.RAFFLE -> gameType.getRaffleTracking()
        KNBetExplanationEnum.MULTIPLE -> KNBetAudienceTrackingEnum.BET_PREPARATION_HELP_FLASH_MULTIPLE
        // The open help and the how-it-works help are tracked as separate open and closed tags.
        KNBetExplanationEnum.MULTICHANCES -> KNBetAudienceTrackingEnum.BET_PREPARATION_MULTICHANCES_OPEN_HELP
        KNBetExplanationEnum.MULTICHANCES_HOW_IT_WORKS -> KNBetAudienceTrackingEnum.BET_PREPARATION_MULTICHANCES_CLOSED_HELP
        KNBetExplanationEnum.GROUP_GAME -> KNBetAudienceTrackingEnum.BET_PREPARATION_CLASSIC_HELP_GROUP_GAME
        KNBetExplanationEnum.JOKER_PLUS -> KNBetAudienceTrackingEnum.BET_PREPARATION_HELP_JOKER_PLUS
        else -> null
    }
}
