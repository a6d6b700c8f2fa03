/*
 * Builds the raffle codes block for a bet by pairing the bet's raffle codes with an optional
 * raffle profit. The codes come from the shared codes factory set to the RAFFLE code type, and the
 * profit comes from the bet's global draw profit.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware

internal class KNMineTiaRaffleModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy,
) : KNMineTiaCodesModelFactoryProtocol, DIAware {

    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val bet: KNBetProxy,
    )

    override val mineTiaCodesModel: KNMineTiaCodesModelProtocol
        get() = KNMineTiaCodesModel(mineTiaCodesProfit, mineTiaCodes)

    /**
     * A new codes factory is created on each read, with the code type fixed to RAFFLE.
     */
    val mineTiaCodes: KNBetCodesModelProtocol
        get() = KNMineTiaCodesModelFactory(di, gameType, KNCodeTypeEnum.RAFFLE, bet)

    /**
     * Null while the bet is in progress, when it has no draws or global profit, or when
     * hasProfit() is false. Otherwise it builds the raffle profit, using 0 when raffleProfit is
     * missing.
     */
    val mineTiaCodesProfit: KNProfitModelProtocol?
        get() = bet.takeUnless { it.status.inProgress }?.draws?.globalProfit?.takeIf { it.hasProfit() }?.let {
            KNMineTiaProfitModelFactory(it.raffleProfit ?: 0).mineTiaProfitModel
        }
}
