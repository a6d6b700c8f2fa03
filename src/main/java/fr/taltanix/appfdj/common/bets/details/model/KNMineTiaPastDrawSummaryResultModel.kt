package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.core.model.common.KNProfitModelProtocol

/**
 * Concrete implementation of a `KNMineTiaDrawSummaryResultModelProtocol`
 * that provides the data required for displaying a past draw with a
 * `KNMineTiaDrawSummary`.
 *
 * @param di the Dependency Injection provided by Kodein framework.
 * @property proxy the bet details to proxy.
 */
class KNMineTiaPastDrawSummaryResultModel(di: DI, override val proxy: KNMineTiaDrawProxy,
) : KNAbstractMineTiaDrawSummaryResultModel(di, proxy)
{
  override val mineTiaDrawSummaryProfit: KNProfitModelProtocol get() {
    // proxy.bet is this draw's own copy, whose globalProfit the details worker sets to this draw's
    // profit, so each row shows its own amount; a missing profit defaults to 0.
    return KNMineTiaProfitModelFactory(proxy.bet.draws.globalProfit?.totalProfit ?: 0)
      .mineTiaProfitModel
  }
}
