/*
 * Contract that maps an API bet and its multichances pack into a list of pack proxies.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy

public interface KNBetMultichancesMapperProtocol {
    public fun toMultichancesProxy(bet: KNBet, betPack: KNBetMultichancesPack): List<KNBetPackMultichancesProxy>
}
