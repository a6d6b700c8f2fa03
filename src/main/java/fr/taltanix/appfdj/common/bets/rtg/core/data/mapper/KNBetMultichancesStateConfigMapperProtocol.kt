/*
 * Contract for turning the remote pack type configuration list into multichances pack proxies.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNPacktypeRemote
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy

public interface KNBetMultichancesStateConfigMapperProtocol {
    public fun toBetPacktypeStateProxy(config: List<KNPacktypeRemote>): List<KNBetPackMultichancesProxy>
}
