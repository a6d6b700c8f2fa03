/*
 * Turns an API bet into at most one multichances pack proxy: a bet with a pack id gives one
 * selected pack built from its request and the given pack's grid totals, and any other bet gives
 * an empty list.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetMultichancesPack
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesPartProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy

public class KNBetMultichancesMapper : KNBetMultichancesMapperProtocol {
    override fun toMultichancesProxy(bet: KNBet, betPack: KNBetMultichancesPack): List<KNBetPackMultichancesProxy> {
        return if (bet.packId != null) {
            // On se base sur les infos du betRequest
            val nbPart = bet.betRequest?.betPackType?.numberOfParts ?: 0
            // The part amount is the bet amount divided by the part count, e.g. 1000 over 4 parts
            // gives 250; zero parts or a null amount give 0.
            val partAmount = if (nbPart != 0) bet.betAmount?.div(nbPart) ?: 0L else 0L

            listOf(KNBetPackMultichancesProxy(
                id = bet.packId.toString(),
                parts = listOf(KNBetPackMultichancesPartProxy(value = nbPart, selected = true)),
                description = betPack.gridsDescription,
                totalBoards = betPack.totalBoards,
                totalParts = betPack.totalParts,
                amount = partAmount,
                selected = true
            ))
        } else {
            listOf()
        }
    }
}
