package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNNumberProxy

/**
 * Every method returns a non-null list, and an empty list means no attribute matched.
 */
interface KNDrawWorkerProtocol : KNWorkerProtocol {
    /**
     * My million codes => RAFFLE codes found in the addons of a draw result.
     * @see KNDrawResultProxy.addons
     */
    fun getMyMillionCodes(draw: KNDrawResultProxy): List<KNNumberProxy>

    /**
     * Get numbers of the draw.
     * @param drawIndex index of the draw, 1 by default
     */
    fun getNumbers(draw: KNDrawResultProxy, drawIndex: Int = 1): List<KNNumberProxy>

    /**
     * RAFFLE Codes => RAFFLE codes found in the results of a draw.
     */
    fun getRaffleCodes(draw: KNDrawResultProxy): List<KNNumberProxy>

    /**
     * Get SECONDARY numbers of the draw.
     * Useful only for draw that have 2 draws (Loto).
     */
    fun getSecondaryNumbers(draw: KNDrawResultProxy): List<KNNumberProxy>
}
