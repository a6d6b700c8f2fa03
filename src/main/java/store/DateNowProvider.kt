package store

import app.time.TimestampedValue
import fr.taltanix.appfdj.common.core.utils.KNReceiptApiHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import java.util.Date

/**
 * The current date as the server gives it, read from the shared module on every access: the
 * timestamp and the date come from the date-now worker, and the id is the date text that receipt
 * requests carry.
 */
class DateNowProvider(
    private val dateNowWorker: KNDateNowWorkerProtocol,
    private val receiptApiHelper: KNReceiptApiHelperProtocol,
) : TimestampedValue {

    override val id: String
        get() = receiptApiHelper.dateRequest

    override val date: Date
        get() = Date(timestamp)

    override val timestamp: Long
        get() = dateNowWorker.getTimestampNow()
}
