/*
 * Wraps the illiko replay lambda as a Function1 that passes each KNIllikoReplayProxy straight
 * through to it.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.core.data.game.proxy.KNIllikoReplayProxy

internal class KNMineTiaWorkerReplayBet2(
    private val illiko: (replay: KNIllikoReplayProxy) -> Unit
) : Function1<KNIllikoReplayProxy, Unit> {
    override fun invoke(proxy: KNIllikoReplayProxy) {
        illiko(proxy)
    }
}
