/*
 * Converts bet actions between the UI ActionModel and the KNBetAction interactor type, in both
 * directions. Validate and LastBet map across. ActionModel.Unknown maps to null. Any other
 * KNBetAction is logged as a warning and becomes Unknown.
 */
package app.bet.mapper3

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.apps.maitre.bet.model.ActionModel
import timber.log.Timber

fun ActionModel.toKNBetAction(): KNBetAction? = when (this) {
    is ActionModel.Validate -> KNBetAction.KNValidateBet(force)
    ActionModel.LastBet -> KNBetAction.KNLastBetAction.Click
    ActionModel.Unknown -> null
}

fun KNBetAction.toActionModel(): ActionModel = when (this) {
    is KNBetAction.KNValidateBet -> ActionModel.Validate(forceValidation)
    KNBetAction.KNLastBetAction.Click -> ActionModel.LastBet
    else -> {
        Timber.tag("ActionMapper").w(
            "Implementation error, got unsupported bet action model: %s",
            this
        )

        ActionModel.Unknown
    }
}
