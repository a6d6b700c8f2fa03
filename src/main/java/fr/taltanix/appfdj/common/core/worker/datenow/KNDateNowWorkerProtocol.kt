/*
 * Contract for reading the current date as a DateTime, a formatted string or a Long timestamp.
 */
package fr.taltanix.appfdj.common.core.worker.datenow

import com.soywiz.klock.DateTime
import fr.taltanix.appfdj.common.core.worker.common.KNWorkerProtocol

interface KNDateNowWorkerProtocol : KNWorkerProtocol {
    fun getDateNow(): DateTime
    fun getDateNowStr(): String
    fun getTimestampNow(): Long
}
