/*
 * Builds the codes model for a bet. mineTiaCodesModel pairs an optional profit model with a codes
 * factory for the MY_MILLION code type, built from the same DI, game type and bet. Each read of
 * that getter builds new objects, so nothing is cached between calls.
 */
package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.hasProfit
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

class KNMineTiaMyMillionModelFactory(
  override val di: DI, private val gameType: KNGameTypeEnum, private val bet: KNBetProxy
) : KNMineTiaCodesModelFactoryProtocol, DIAware
{
  data class KNArgs(val gameType: KNGameTypeEnum, val bet: KNBetProxy)

  override val mineTiaCodesModel: KNMineTiaCodesModelProtocol get() {
    return KNMineTiaCodesModel(getMineTiaCodesProfit(), getMineTiaCodes())
  }

  /**
   * Returns the bet details codes.
   *
   * @return the bet details codes.
   */
  fun getMineTiaCodes(): KNBetCodesModelProtocol {
    return KNMineTiaCodesModelFactory(di, gameType, KNCodeTypeEnum.MY_MILLION, bet)
  }

  /**
   * Returns the bet details codes profit.
   *
   * @return the bet details codes profit.
   */
  fun getMineTiaCodesProfit(): KNProfitModelProtocol? {
    // Only a bet that is no longer in progress gets a profit. globalProfit is null-checked before
    // hasProfit and the !! reads, so an absent profit yields null.
    if (!bet.status.inProgress && bet.draws.globalProfit != null && bet.draws.globalProfit!!.hasProfit()) {
      // A missing myMillionProfit counts as 0, so a null share still yields a profit model for
      // amount 0.
      return KNMineTiaProfitModelFactory(bet.draws.globalProfit!!.myMillionProfit ?: 0)
        .mineTiaProfitModel
    }
    return null
  }
}
