package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetConfigWrapper
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body started once the config is available: hands the config and the action to the
 * interactor's action handling.
 */
internal class KNBetRecapInteractorConfigCoroutine(
    private val config: KNBetConfigWrapper,
    private val interactor: KNBetRecapInteractor,
    private val action: KNBetAction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        interactor.manageAction(config, action)
    }
}
