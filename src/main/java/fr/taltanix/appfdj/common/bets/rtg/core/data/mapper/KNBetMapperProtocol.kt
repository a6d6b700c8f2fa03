/*
 * Contract for turning an API bet into a bet proxy using a bet state config.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy

public interface KNBetMapperProtocol {
    /**
     * History and multichances pack default to null, so callers may pass only the bet and its
     * config.
     */
    public fun formatBet(
        bet: KNBet,
        betConfig: KNBetStateConfigProxy,
        history: KNSelsaRixProxy? = null,
        betPack: KNBetMultichancesPack? = null
    ): KNBetProxy
}
