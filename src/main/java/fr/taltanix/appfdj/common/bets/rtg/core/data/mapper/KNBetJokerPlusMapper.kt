/*
 * Builds the two Joker+ bet slots and fills them from existing bets. The API overload lays API
 * bets over fresh defaults by position; the proxy overload keeps only chosen bets, converts them
 * to API bets and reruns that overlay.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetJokerPlus
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNStake
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNCodeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.selectedStakeAmount
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.utils.formatJokerPlusCode

public class KNBetJokerPlusMapper : KNBetJokerPlusMapperProtocol {
    override fun toBetJokerPlusDefaultProxy(): List<KNBetJokerPlusProxy> {

        val stakes = listOf(
            KNBetStakeProxy(0, 100, false),
            KNBetStakeProxy(1, 200, false)
        )

        return listOf(
            KNBetJokerPlusProxy(0, false, false, true, stakes),
            KNBetJokerPlusProxy(1, false, false, true, stakes)
        )
    }

    override fun toBetJokerPlusProxy(jokerPlus: List<KNBetJokerPlus>?, jokerCodes: List<String?>?): List<KNBetJokerPlusProxy> {
        val defaultBets = toBetJokerPlusDefaultProxy()

        // A slot with no API bet at its index stays default; API entries past the second are
        // ignored.
        return defaultBets.mapIndexed { index, betProxy ->
            jokerPlus?.getOrNull(index)?.let { jokerBet ->
                val option = jokerBet.plusMinus ?: false
                val stakes = betProxy.stakes.map { stake ->
                    val stakeValue = jokerBet.stake?.value
                    // API stakes are in units and proxy amounts in hundredths: a value of 2
                    // selects the 200 entry; if none matches, the bet is still selected with no
                    // stake.
                    if (stakeValue != null && stake.amount.compareTo(stakeValue * 100) == 0) {
                        stake.select()
                    } else {
                        stake
                    }
                }
                // A missing code gives null, which overwrites any code on the slot.
                val code = jokerCodes?.getOrNull(index)?.let {
                    KNCodeProxy(type = KNCodeTypeEnum.JOKER, value = it.formatJokerPlusCode())
                }

                betProxy.copy(option = option, stakes = stakes, code = code).select()
            } ?: betProxy
        }
    }

    override fun toBetJokerPlusProxy(jokerPlus: List<KNBetJokerPlusProxy>): List<KNBetJokerPlusProxy> {
        // Kept bets are renumbered from zero, so a lone choice in the second slot comes back in
        // the first, and codes are dropped.
        var response = jokerPlus
            .filter { it.selected && it.stakes.any { stake -> stake.selected } }
            .map { it ->
                KNBetJokerPlus(
                    plusMinus = it.option,
                    stake = KNStake(value = it.stakes.selectedStakeAmount / 100)
                )
            }

        return toBetJokerPlusProxy(jokerPlus = response)
    }
}
