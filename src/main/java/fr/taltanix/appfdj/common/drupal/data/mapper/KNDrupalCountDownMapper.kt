/*
 * Converts an API countdown into display proxies, using the injected date helper and date-now
 * worker to turn its date strings into DateTime values relative to the current date.
 * toCountDownProxy builds a dated proxy only for a countdown that has already started.
 * toCountDownProxyV2 keeps just the texts and colours and always returns a proxy.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNCountDown
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxyV2

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import com.soywiz.klock.DateTime

class KNDrupalCountDownMapper(override val di: DI) : KNDrupalCountDownMapperProtocol, DIAware {

    private val dateHelper: KNDateHelperProtocol by instance()
    private val dateNowWorker: KNDateNowWorkerProtocol by instance()

    /**
     * A non-null endDate argument overrides the countdown's own end date string. If either
     * resolved date is null, no proxy is produced.
     */
    override fun toCountDownProxy(countDown: KNCountDown, endDate: DateTime?): KNDrupalCountDownProxy? {
        val startDate = dateHelper.toDateTimeWithTimezone(countDown.startDate, dateNowWorker.getDateNowStr())
        val endDate = endDate ?: dateHelper.toDateTimeWithTimezone(countDown.endDate, dateNowWorker.getDateNowStr())

        // Only a countdown that has already started yields a proxy
        return if (startDate != null && endDate != null && dateHelper.isDateBefore(startDate, dateNowWorker.getDateNow())) {
            // A missing end text becomes an empty string, and the other fields are copied as
            // given.
            KNDrupalCountDownProxy(
                startDate,
                endDate,
                countDown.startText,
                countDown.text,
                countDown.endText ?: "",
                countDown.timerColor,
                countDown.textColor
            )
        } else null
    }

    override fun toCountDownProxyV2(countDown: KNCountDown): KNDrupalCountDownProxyV2 {
        return KNDrupalCountDownProxyV2(
            countDown.startText,
            countDown.text,
            countDown.endText ?: "",
            countDown.timerColor,
            countDown.textColor
        )
    }
}
