package fr.taltanix.appfdj.common.bets.history.interactor

import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

/**
 * Sealed class for bet history terminated action.
 */
sealed class KNSolviVexTerminatedAction : KNAction {

    /**
     * Routing also groups the paging request, not only detail navigation.
     */
    sealed class KNRouting : KNSolviVexTerminatedAction() {

        /**
         * Routing for bet details.
         *
         * @property proxy [KNSelsaRixProxy] Proxy bet to have detail.
         */
        @Parcelize
        data class KNDetails(val proxy: KNSelsaRixProxy) : KNRouting(), Parcelable

        /**
         * Holds no bet. It goes with the proxy's moreTerminated flag, which says whether more
         * terminated bets can be loaded.
         */
        @Parcelize
        object KNMoreTerminated : KNRouting(), Parcelable
    }

    @Parcelize
    object KNEdit : KNSolviVexTerminatedAction(), Parcelable

    @Parcelize
    object KNScreenView : KNSolviVexTerminatedAction(), Parcelable

    @Parcelize
    object KNInit : KNSolviVexTerminatedAction(), Parcelable
}
