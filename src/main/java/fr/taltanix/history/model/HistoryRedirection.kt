/*
 * Each case carries just what its destination needs: a url, a bet, parameters or a phone number,
 * and MoreTerminated carries nothing. Every case is Parcelable, so it can go into a Bundle, and
 * @Parcelize writes out each constructor property.
 */
package fr.taltanix.history.model

import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import kotlinx.parcelize.Parcelize

/**
 * Where the history screen goes next, posted once by the presenter and handled by the view.
 */
sealed class HistoryRedirection : Parcelable {
    @Parcelize
    data class BingoRoom(val url: String) : HistoryRedirection()

    @Parcelize
    data class IllikoGame(val url: String) : HistoryRedirection()

    @Parcelize
    data class Details(val bet: KNSelsaRixProxy) : HistoryRedirection()

    @Parcelize
    data class BetIllikoDetails(val parameters: BetIllikoParameters) : HistoryRedirection()

    /**
     * A data object, so there is one MoreTerminated instance and its equals and toString need no
     * fields.
     */
    @Parcelize
    data object MoreTerminated : HistoryRedirection()

    @Parcelize
    data class WebviewHistory(val url: String) : HistoryRedirection()

    @Parcelize
    data class ServiceClient(val number: String) : HistoryRedirection()
}
