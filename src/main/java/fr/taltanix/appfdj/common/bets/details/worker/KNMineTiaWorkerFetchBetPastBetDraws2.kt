package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy

/** Sort key for past bet draws: the draw date, which must be set. */
internal object KNMineTiaWorkerFetchBetPastBetDraws2 : Function1<KNBetDrawProxy, Comparable<*>> {
    /**
     * Throws NullPointerException when drawnAt is null, so every draw sorted by this key needs a
     * date.
     */
    override fun invoke(it: KNBetDrawProxy): Comparable<*> =
        it.drawResult.drawnAt!!
}
