/*
 * Serves "now" from the shared date store rather than the system clock. It returns it as a
 * DateTime, as the stored timestamp, or as a string with milliseconds.
 */
package fr.taltanix.appfdj.common.core.worker.datenow

import com.soywiz.klock.DateTime
import fr.taltanix.appfdj.common.core.store.datenow.KNDateStoreProtocol
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDateNowWorker(
    override val di: DI
) : KNDateNowWorkerProtocol, DIAware {
    private val dateNowStore: KNDateStoreProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()
    private val tag = "KNDateNowWorker"

    /**
     * Throws NullPointerException when the helper returns null for the stored date.
     */
    override fun getDateNow(): DateTime = dateHelper.toDateTime(dateNowStore.date)!!

    override fun getTimestampNow(): Long = dateNowStore.timestamp

    override fun getDateNowStr(): String = dateHelper.format(getDateNow(), "yyyy-MM-dd'T'HH:mm:ss.SSS")
}
