package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.getOptionName
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetErrorHelper
import fr.taltanix.appfdj.common.core.utils.formatWithSeparator

/**
 * Notify an incompatibility between bet options.
 *
 * @param incompatibility the [KNBetOptionsCompatibilityEnum] incompatibility.
 * @param options a [List] of incompatible options.
 */
internal fun KNBetClassicInteractor.notifyBetOptionsIncompatibility(
    incompatibility: KNBetOptionsCompatibilityEnum,
    options: List<String>,
) {
    // The error is tied to the pending action. The option label depends on gameType, and the
    // options are joined into one string by formatWithSeparator.
    delegate?.get()?.error(
        pendingAction,
        KNBetErrorHelper.getBetOptionsIncompatibility(
            incompatibility.getOptionName(gameType),
            options.formatWithSeparator(),
        )
    )
}
