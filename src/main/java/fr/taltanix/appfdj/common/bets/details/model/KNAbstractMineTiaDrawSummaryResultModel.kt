/*
 * Builds the date label of a draw summary from the proxy's draw result. It formats the draw time
 * with the pattern "EEEE d MMMM" (weekday name, day number, month name). For Keno bets it then
 * adds the draw slot of the day.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fs0.o
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

abstract class KNAbstractMineTiaDrawSummaryResultModel(override val di: DI,
                                                          override val proxy: KNMineTiaDrawProxy):
    KNMineTiaDrawSummaryResultModelProtocol, DIAware {
    // ----- INJECT ----- //
    private val dateHelper by instance<KNDateHelperProtocol>()

    // ----- PUBLIC ----- //

    override val mineTiaDrawSummaryDate: String get() {
        var date = o.r(dateHelper.formatDate(proxy.draw.drawResult.drawnAt, "EEEE d MMMM"))
        if (proxy.bet.gameType == KNGameTypeEnum.KENO) {
            // A drawDayIndex of 1 gives "… - midi" and 2 gives "… - soir". Any other index still
            // appends the " - " separator, followed by an empty string.
            date += " - " + when(proxy.draw.drawResult.drawDayIndex) {
                1 -> "midi"
                2 -> "soir"
                else -> ""
            }
        }

        return date
    }
}
