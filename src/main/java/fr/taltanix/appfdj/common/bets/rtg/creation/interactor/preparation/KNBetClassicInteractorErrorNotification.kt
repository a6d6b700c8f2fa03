package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.model.error.KNErrorModel

/**
 * Notify an error.
 *
 * @param errorHelper an [KNErrorModel].
 */
internal fun KNBetClassicInteractor.notifyError(errorHelper: KNErrorModel) {
    // The caller's model is passed on unchanged, paired with the current pendingAction.
    delegate?.get()?.error(pendingAction, errorHelper)
}
