/*
 * Bundles a bet state configuration with its draw announce configurations; both default to empty
 * values.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

data class KNBetConfigWrapper(
    val betConfig: KNBetStateConfigProxy = KNBetStateConfigProxy(),
    val drawAnnouncesConfig: List<KNDrawAnnounceProxy> = emptyList()
)
