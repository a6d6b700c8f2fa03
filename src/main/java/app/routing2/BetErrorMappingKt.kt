package app.routing2

import app.game.ui.ValidationStatus
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorModelEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelEnum

/**
 * Maps an error model to its validation status: only a bet validation still in progress is
 * reported as such, every other error is [ValidationStatus.OTHER].
 */
fun KNErrorModelEnum.toErrorCategory(): ValidationStatus =
    when (this) {
        // Compared by equality with a bet-specific constant, so every other error, bet-related or
        // not, reports OTHER.
        KNBetErrorModelEnum.VALIDATION_IN_PROGRESS -> ValidationStatus.VALIDATION_IN_PROGRESS
        else -> ValidationStatus.OTHER
    }
