/*
 * Declares the screen contract that a bet-history presenter drives. It covers loading, content,
 * message and error states, first-page and appended history, refresh and connection toggles, and
 * navigation to rooms, details, games, URLs and the customer-service phone.
 */
package app.history

import app.ui.contract.AppBarProvider
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.TextModel
import fr.taltanix.domain.bet.data.model.BetIllikoParameters

interface BetHistoryView : ScreenLifecycleObserver, AppBarProvider {

    /**
     * Implementations must accept null; appendHistory takes the same nullable model, for later
     * pages.
     */
    fun showHistoryList(historyListModel: HistoryListModel?)

    fun hideLoading()

    /**
     * Leaves any error state and shows the content.
     */
    fun showContent()

    fun showMessage(message: TextModel?)

    fun showError(error: ErrorModel)

    fun goToBingoRoom(url: String)

    fun goToDetails(selsaRix: KNSelsaRixProxy)

    fun goToIllikoGame(url: String)

    fun goToMoreTerminated()

    /**
     * Turns the refresh action on or off.
     */
    fun setRefreshEnabled(enabled: Boolean)

    fun setConnected(connected: Boolean)

    fun openIlliko(betIlliko: BetIllikoParameters)

    fun openUrl(url: String)

    /**
     * Offers to call the customer service at this number.
     */
    fun callServiceClient(number: String)

    fun appendHistory(historyListModel: HistoryListModel?)
}
