/*
 * Derives the Joker+ part of a bet's detail from a bet proxy: the selected games, an optional
 * mention and an optional profit. All three are getters read again on each access. The combined
 * model calls each of them once when it is built.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

internal class KNMineTiaJokerPlusModelFactory(
    private val bet: KNBetProxy
) : KNMineTiaJokerPlusModelFactoryProtocol {

    /**
     * Keeps only the selected entries and numbers them from 1 in their order among the selected
     * ones. For example, entries [unselected, selected, selected] give games numbered 1 and 2.
     */
    val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol> get() {
        return bet.jokerPlus
            .filter { joker -> joker.selected }
            .mapIndexed { i, proxy -> KNBetJokerPlusGameModel(proxy, i + 1) }
    }

    val mineTiaJokerPlusMention: String? get() {
        // Only an jalvaRel bet gets this mention; otherwise null.
        return if (bet.jalvaRel) "Vos numéros Joker+® seront générés aléatoirement par Système Flash à chaque tirage." else null
    }

    val mineTiaJokerPlusModel: KNMineTiaJokerPlusModelProtocol get() {
        return KNMineTiaJokerPlusModel(
            mineTiaJokerPlusProfit,
            mineTiaJokerPlusGames,
            mineTiaJokerPlusMention
        )
    }

    /**
     * A profit is built only for a bet that is no longer in progress and whose global profit
     * exists and reports a profit. Otherwise the result is null.
     */
    val mineTiaJokerPlusProfit: KNProfitModelProtocol? get() {
        return if (!bet.status.inProgress && bet.draws.globalProfit != null && bet.draws.globalProfit!!.hasProfit()) {
            // A missing Joker+ amount becomes 0. A bet with a profit but no Joker+ amount
            // therefore still gets a profit model built from 0.
            KNMineTiaProfitModelFactory(bet.draws.globalProfit!!.jokerPlusProfit ?: 0).mineTiaProfitModel
        }
        else {
            null
        }
    }
}
