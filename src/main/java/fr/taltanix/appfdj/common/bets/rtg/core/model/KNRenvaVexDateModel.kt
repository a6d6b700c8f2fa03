package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDatePatternEnum

import org.kodein.di.DI
import org.kodein.di.instance

/**
 * Model that represents a bet validation date contained in a bet.
 */
class KNRenvaVexDateModel(di : DI, private val bet : KNBetProxy) : KNLabelModelProtocol
{

    /**
     * The date formatter that handles date to correctly display them.
     */
    private val dateFormatter : KNDateFormatterProtocol by di.instance()

    override val labelTitle: String = "Date de validation"

    override val labelValue: String
        get()
        {
            // Formatted again on every access from the bet's current validation date, with the
            // full date-and-time pattern.
            val value = dateFormatter.format(
                date = bet.validationDate,
                pattern = KNDatePatternEnum.FULL_DATE_WITH_TIME
            )

            // Only the first character is capitalised, so "lundi …" becomes "Lundi …". An already
            // uppercase or empty value is returned unchanged.
            return value.replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
        }

}
