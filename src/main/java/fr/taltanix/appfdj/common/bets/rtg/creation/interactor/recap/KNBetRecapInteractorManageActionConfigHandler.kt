/*
 * Callback run with a loaded bet config. It launches KNBetRecapInteractorConfigCoroutine on the
 * interactor's main coroutine scope, passing the config together with the interactor and action it
 * was built with, so invoke returns before that work runs.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import kotlinx.coroutines.launch
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWrapper

internal class KNBetRecapInteractorManageActionConfigHandler(
    private val interactor: KNBetRecapInteractor,
    private val action: KNBetAction,
) : (KNBetConfigWrapper) -> Unit {

    override fun invoke(config: KNBetConfigWrapper) {
        interactor.mainCoroutineScope.launch(
            block = KNBetRecapInteractorConfigCoroutine(
                config = config,
                interactor = interactor,
                action = action,
            )
        )
    }
}
