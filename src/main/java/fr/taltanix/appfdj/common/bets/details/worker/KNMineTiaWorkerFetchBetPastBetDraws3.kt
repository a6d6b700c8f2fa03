package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy

/** Sort key for past bet draws: the draw day index. */
internal object KNMineTiaWorkerFetchBetPastBetDraws3 : Function1<KNBetDrawProxy, Comparable<*>> {
    /**
     * Reads drawDayIndex without the null assertion used by the date key.
     */
    override fun invoke(it: KNBetDrawProxy): Comparable<*> =
        it.drawResult.drawDayIndex
}
