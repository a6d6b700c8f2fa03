package fr.taltanix.appfdj.common.bets.details.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.core.utils.pluralize

/**
 * Concrete implementation of a `KNMineTiaPastDrawsSummaryModelProtocol`
 * that provides the data required for displaying a
 * `KNMineTiaPastDrawsSummary`.
 *
 * @property totalDraws the total draws number.
 * @property proxys the bet details to proxy.
 */
class KNMineTiaPastDrawsSummaryModel(
  override val di: DI, private val totalDraws: Int, private val proxys: List<KNMineTiaDrawProxy>
) : KNMineTiaPastDrawsSummaryModelProtocol, DIAware
{
  override fun getMineTiaPastDrawsSummaryTitle(): String {
    // Plural forms are used only from two finished draws up; zero or one keeps the singular.
    val hasSeveralPastDraws = proxys.size > 1
    // With 3 of 5 draws finished, the counter reads "(3/5)".
    return "${"Tirage".pluralize(hasSeveralPastDraws)} ${"terminé".pluralize(hasSeveralPastDraws)} " +
      "(${proxys.size}/$totalDraws)"
  }

  override fun getMineTiaPastDrawsSummaryItems(): List<KNMineTiaDrawSummaryResultModelProtocol> {
    // One result model per proxy, kept in list order.
    return proxys.map { proxy ->
      KNMineTiaPastDrawSummaryResultModel(di, proxy)
    }
  }
}
