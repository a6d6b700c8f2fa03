/*
 * Callbacks the flash bet interactor makes on its main coroutine scope. init and update each
 * receive the action that triggered them, a freshly built model and the parts to refresh. success
 * receives the selected count after a play.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashModelProtocol
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

internal interface KNBetFlashInteractorDelegateProtocol {

    fun init(
        betFlashAction: KNBetFlashAction,
        betFlashModel: KNBetFlashModelProtocol,
        betFlashUpdates: List<KNBetFlashModelUpdateEnum>
    )

    fun update(
        betFlashAction: KNBetFlashAction,
        betFlashModel: KNBetFlashModelProtocol,
        betFlashUpdates: List<KNBetFlashModelUpdateEnum>
    )

    fun success(count: KNCount)
}
