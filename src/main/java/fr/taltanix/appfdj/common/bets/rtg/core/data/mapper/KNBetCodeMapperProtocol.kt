/*
 * Contract for turning one bet into its list of promo-code blocks, possibly empty.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNCodeProxyWrapper

interface KNBetCodeMapperProtocol {
    fun toCodesProxy(bet: KNBet): List<KNCodeProxyWrapper>
}
