/*
 * Builds a date string from the current time given by the injected date-now worker, formatted in
 * GMT by the date helper with the default Klock locale. Both dependencies are resolved through
 * Kodein.
 */
package fr.taltanix.appfdj.common.core.utils

import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import com.soywiz.klock.KlockLocale

class KNReceiptApiHelper(override val di: DI) : KNReceiptApiHelperProtocol, DIAware {

    private val dateNowWorker: KNDateNowWorkerProtocol by instance()
    private val dateHelper: KNDateHelperProtocol by instance()

    /**
     * This getter is computed again on every read, and nothing is cached.
     */
    override val dateRequest: String
    get() = dateHelper.formatGMT(dateNowWorker.getDateNow(), "EEE, dd MMM yyyy HH:mm:ss", KlockLocale.default)

}
