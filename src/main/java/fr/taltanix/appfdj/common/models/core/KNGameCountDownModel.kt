/*
 * Adapts a countdown proxy to the countdown model and takes the date helper from the given DI
 * container.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCountDownProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNGameCountDownModel(
    override val di: DI,
    private val countDown: KNDrupalCountDownProxy
) : KNGameCountDownModelProtocol, DIAware {

    /**
     * Resolved lazily from di on first use, so the binding must exist before the close date is
     * read.
     */
    private val dateHelper: KNDateHelperProtocol by instance()

    override val gameCountDownCloseDate: Long
        get() = dateHelper.getDateUnadjustedToSeconds(countDown.endDate)

    override val gameCountDownCloseLabel: String
        get() = countDown.endText

    /**
     * A missing timer color becomes an empty string, so this is never null.
     */
    override val gameCountDownColor: String
        get() = countDown.timerColor ?: ""
}
