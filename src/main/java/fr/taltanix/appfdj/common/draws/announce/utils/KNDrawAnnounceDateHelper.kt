/*
 * Turns a draw announce's drawn-at date into French display strings, falling back to "Prochain
 * tirage" whenever formatting yields empty text. The date helper is injected lazily from the
 * Kodein container on first use. Each formatted string passes through o.r before the public
 * methods check it.
 */
package fr.taltanix.appfdj.common.draws.announce.utils

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import fs0.o
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.soywiz.klock.DateTime

class KNDrawAnnounceDateHelper(override val di: DI) :
    KNDrawAnnounceDateHelperProtocol, DIAware {

    private val dateHelper: KNDateHelperProtocol by instance()

    private fun formatDate(date: DateTime?, pattern: String): String {
        val dateStr = dateHelper.formatDate(date, pattern)
        return o.r(dateStr)
    }

    override fun getDrawAnnounceDate(drawAnnounce: KNDrawAnnounceProxy?): String {
        val dateStr = this.formatDate(drawAnnounce?.drawnAt, "EEEE dd MMMM")

        // An empty string from any cause, such as a null announce or date, gives the fallback
        // instead of a blank label.
        return dateStr.ifEmpty { "Prochain tirage" }
    }

    override fun getDrawAnnounceDateShorten(drawAnnounce: KNDrawAnnounceProxy?): String {
        val dateStr = this.formatDate(drawAnnounce?.drawnAt, "EEEE")

        // Only a non-empty weekday gets the "Ce" prefix, so a weekday text W becomes "Ce W".
        return if (dateStr.isEmpty()) "Prochain tirage" else "Ce $dateStr"
    }

    companion object

}
