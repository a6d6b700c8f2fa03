package fr.taltanix.appfdj.common.bets.history.interactor

import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

/**
 * Sealed class for bet abo plus history action.
 */
sealed class KNBetsJalvaRelHistoryAction : KNAction {

    /**
     * Navigation actions share the KNRouting parent, so one type check covers them all.
     */
    sealed class KNRouting : KNBetsJalvaRelHistoryAction() {

        /**
         * Routing for bet details.
         *
         * @property proxy [KNSelsaRixProxy] Proxy bet.
         */
        @Parcelize
        data class KNDetails(val proxy: KNSelsaRixProxy) : KNRouting(), Parcelable
    }

    @Parcelize
    object KNScreenView : KNBetsJalvaRelHistoryAction(), Parcelable

    /**
     * Holds no data, so one shared instance serves every dispatch.
     */
    @Parcelize
    object KNInit : KNBetsJalvaRelHistoryAction(), Parcelable
}
