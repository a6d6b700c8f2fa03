/*
 * Defines the actions the history screen can dispatch as a sealed hierarchy, so a `when` over them
 * can be exhaustive. Each leaf is `@Parcelize`, which requires the hierarchy to be Parcelable
 * through KNAction.
 */
package fr.taltanix.appfdj.common.history.interactor

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

sealed class KNHistoryAction : KNAction {
    @Parcelize
    object KNInit : KNHistoryAction()

    @Parcelize
    data class KNEdit(val forceRefresh: Boolean) : KNHistoryAction()

    @Parcelize
    object KNScreenView : KNHistoryAction()

    /**
     * Groups the actions that navigate away from the history screen, apart from the lifecycle and
     * edit actions.
     */
    sealed class KNRouting : KNHistoryAction() {
        @Parcelize
        data class KNServiceClient(val number: String) : KNRouting()

        /**
         * Bet-related navigation: opening one bet's details, or the list of finished bets.
         */
        sealed class KNBetAction : KNRouting() {
            @Parcelize
            data class KNDetails(val proxy: KNSelsaRixProxy, val index: Int) : KNBetAction()

            @Parcelize
            object KNMoreTerminated : KNBetAction()
        }
    }
}
