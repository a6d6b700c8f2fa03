/*
 * Declares a history list screen with item, empty and error states. setHasMore tells the
 * implementation whether more items may follow, and navigation covers details and Illiko games.
 */
package app.history

import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.apps.maitre.tiles.history.models.HistoryItemModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.data.model.BetIllikoParameters

interface HistoryListView : ScreenLifecycleObserver {

    fun showItems(items: List<HistoryItemModel>)

    fun showError(error: ErrorModel)

    fun goToDetails(selsaRix: KNSelsaRixProxy)

    fun openIlliko(betIlliko: BetIllikoParameters)

    fun showEmpty()

    fun setHasMore(hasMore: Boolean)

}
