/*
 * Declares the operations for fetching the multichances pack configuration and for reading and
 * changing pack and part selection. The pack list is always passed in, and the select methods
 * return the list the caller should keep.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy

interface KNBetMultichancesWorkerProtocol {

    // region Config

    fun fetchMultichancesConfig(reset: Boolean,
                                success: (List<KNBetPackMultichancesProxy>) -> Unit,
                                error: (Throwable) -> Unit)

    // endregion

    // region Selection multichances

    fun hasPack(multichances: List<KNBetPackMultichancesProxy>): Boolean

    /**
     * Returns null when no pack is selected; the amount and count getters in
     * KNBetMultichancesWorker return zero in that case instead.
     */
    fun getPack(multichances: List<KNBetPackMultichancesProxy>): KNBetPackMultichancesProxy?

    fun getPartAmount(multichances: List<KNBetPackMultichancesProxy>): Long

    fun getTotalParts(multichances: List<KNBetPackMultichancesProxy>): Int

    fun getSelectedPart(multichances: List<KNBetPackMultichancesProxy>): KNBetPackMultichancesPartProxy

    /**
     * Callers must keep the returned list, since the implementation builds a new one with map
     * rather than returning the argument.
     */
    fun selectPack(multichances: List<KNBetPackMultichancesProxy>,
                   packId: String): List<KNBetPackMultichancesProxy>

    fun selectPart(multichances: List<KNBetPackMultichancesProxy>,
                   part: KNBetPackMultichancesPartProxy): List<KNBetPackMultichancesProxy>

    // endregion
}
