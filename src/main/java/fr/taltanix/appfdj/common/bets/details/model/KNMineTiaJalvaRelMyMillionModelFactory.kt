/*
 * Produces the codes section for an ABO+ bet restricted to MY_MILLION codes. It pairs a codes
 * model resolved through Kodein with a profit that is always absent.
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

class KNMineTiaJalvaRelMyMillionModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy,
) : KNMineTiaCodesModelFactoryProtocol, DIAware {

    data class KNArgs(val gameType: KNGameTypeEnum, val bet: KNBetProxy)

    fun getMineTiaCodes(): KNBetCodesModelProtocol {
        /**
         * The code type is fixed to MY_MILLION; only the game type and bet vary.
         */
        val arg = KNBetJalvaRelCodesModelFactory.KNArgs(gameType, KNCodeTypeEnum.MY_MILLION, bet)
        /**
         * Each call performs a new factory lookup keyed on the KNArgs type, and the resolved
         * factory object is itself returned as the codes model.
         */
        return di.direct.instance<KNBetJalvaRelCodesModelFactory.KNArgs, KNBetJalvaRelCodesModelFactoryProtocol>(arg = arg)
    }

    fun getMineTiaCodesProfit(): KNProfitModelProtocol? = null

    /**
     * Rebuilt on every read, so each access repeats the DI lookup and yields a model with a null
     * profit.
     */
    override val mineTiaCodesModel: KNMineTiaCodesModelProtocol get() {
        return KNMineTiaCodesModel(getMineTiaCodesProfit(), getMineTiaCodes())
    }
}
