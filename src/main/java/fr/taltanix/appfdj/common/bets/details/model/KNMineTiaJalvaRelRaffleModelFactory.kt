/*
 * Builds a codes model for a bet's raffle codes by looking up a codes factory in the Kodein
 * container, keyed on the game type, the RAFFLE code type and the bet. The model pairs those codes
 * with a profit value that is null here. Nothing is cached, so each read of the model repeats the
 * container lookup.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactory
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJalvaRelCodesModelFactoryProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.direct
import org.kodein.di.instance

class KNMineTiaJalvaRelRaffleModelFactory(override val di: DI,
                                            private val gameType: KNGameTypeEnum,
                                            private val bet: KNBetProxy) : KNMineTiaCodesModelFactoryProtocol, DIAware {

    /**
     * Holds the same game type and bet that the constructor takes, leaving out the container.
     */
    data class KNArgs(val gameType: KNGameTypeEnum,
                      val bet: KNBetProxy)

    // Resolves the Abo Plus codes factory for the raffle code type on each call
    fun getMineTiaCodes(): KNBetCodesModelProtocol =
        di.direct.instance<KNBetJalvaRelCodesModelFactory.KNArgs, KNBetJalvaRelCodesModelFactoryProtocol>(
            arg = KNBetJalvaRelCodesModelFactory.KNArgs(gameType, KNCodeTypeEnum.RAFFLE, bet)
        )

    /**
     * Returns null, so the model built below never carries a profit.
     */
    fun getMineTiaCodesProfit(): KNProfitModelProtocol? = null

    /**
     * A getter rather than a stored value, so two reads give two separate model instances.
     */
    override val mineTiaCodesModel: KNMineTiaCodesModelProtocol get() {
        return KNMineTiaCodesModel(_mineTiaCodesProfit = getMineTiaCodesProfit(), _mineTiaCodes = getMineTiaCodes())
    }
}
