package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy

/**
 * Concrete implementation of a `KNMineTiaNextDrawSummaryModelProtocol`
 * that provides the data required for displaying a
 * `KNMineTiaNextDrawSummary`.
 *
 * @property proxy the bet details to proxy.
 */
class KNMineTiaNextDrawSummaryModel(
  override val di: DI, private val proxy: KNMineTiaDrawProxy
) : KNMineTiaNextDrawSummaryModelProtocol, DIAware
{
  override fun getMineTiaNextDrawSummaryTitle(): String {
    // A fixed title that does not depend on the proxy.
    return "Prochain tirage"
  }

  override fun getMineTiaNextDrawSummaryResult(): KNMineTiaDrawSummaryResultModelProtocol {
    // Builds a new result model on each call, sharing this model's di and proxy.
    return KNMineTiaNextDrawSummaryResultModel(di, proxy)
  }
}
