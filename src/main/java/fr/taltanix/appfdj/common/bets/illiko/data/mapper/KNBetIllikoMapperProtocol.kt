/*
 * Contract for building an Illiko bet model from a bet summary, where the gamification data may be
 * null.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.mapper

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.illiko.data.api.KNBetGamificationIF
import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetIllikoProxy

interface KNBetIllikoMapperProtocol {
    fun formatBet(summary: KNSelsaRixProxy, gamification: KNBetGamificationIF?): KNBetIllikoProxy
}
