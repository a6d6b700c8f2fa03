package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.core.model.common.KNProfitModel

/**
 * Concrete implementation of a `KNMineTiaDrawSummaryResultModelProtocol`
 * that provides the data required for displaying the next draw with a
 * `KNMineTiaDrawSummary`.
 *
 * @param di the Dependency Injection provided by Kodein framework.
 * @property proxy the bet details to proxy.
 */
class KNMineTiaNextDrawSummaryResultModel(di: DI, override val proxy: KNMineTiaDrawProxy,
) : KNAbstractMineTiaDrawSummaryResultModel(di, proxy)
{
  /**
   * A draw still to come has no profit yet, so a fixed label is shown instead of an amount from
   * the profit factory.
   */
  override val mineTiaDrawSummaryProfit: KNProfitModel get() {
    return KNProfitModel("Tirage à venir")
  }
}
