package storemapping

import fdjprotect.GameHabitScoringCode
import fr.taltanix.appfdj.common.account.core.data.api.KNPlayscanProtectStatusEnum

/**
 * The shared layer's play-scan status for a gaming-habits level, in the same order from
 * recreational to risky; an unknown level has no status.
 */
fun GameHabitScoringCode.toPlayscanFeatureStatus(): KNPlayscanProtectStatusEnum? = when (this) {
    GameHabitScoringCode.SAFE -> KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_V1
    GameHabitScoringCode.SAFE_MEDIUM -> KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_V2
    GameHabitScoringCode.RISKY_LOW -> KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_J
    GameHabitScoringCode.RISKY_HIGH -> KNPlayscanProtectStatusEnum.PLAYSCAN_PROTECT_R
    GameHabitScoringCode.UNKNOWN -> null
}
