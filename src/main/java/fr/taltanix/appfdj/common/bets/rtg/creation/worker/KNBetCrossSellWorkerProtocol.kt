/*
 * Contract for cross-sell items per game type: fetchCrossSell may reach the network and returns a
 * result, while getCrossSellProxy only reads what is already stored and gives null when nothing
 * is.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy

interface KNBetCrossSellWorkerProtocol : KNWorkerProtocol {

    suspend fun fetchCrossSell(
        gameType: KNGameTypeEnum
    ): KNResult<List<KNDrupalItemProxy>, KNBetException>

    fun getCrossSellProxy(
        gameType: KNGameTypeEnum
    ): List<KNDrupalItemProxy>?
}
