package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

/**
 * Le worker qu'il faut appeler pour avoir la configuration de la prise de jeu.
 */
internal interface KNBetConfigWorkerProtocol: KNWorkerProtocol {

    /**
     * Fetch la configuration de la prise de jeu
     */
    suspend fun fetchConfig(
        reset: Boolean
    ): KNResult<KNBetConfigWrapper, Throwable>
}
