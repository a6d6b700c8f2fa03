/*
 * Builds the "Tirages" label for a bet that covers a run of draws. Both boundary dates are
 * formatted as day-month-year. The value has two lines, "Du" with the first date and "au" with the
 * last date. For Keno, each line also carries the name of the matching draw period after a
 * non-breaking hyphen; that name is decoded from the first or last period mask.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDatePatternEnum

internal class KNBetDrawsSubscriptionDatesModel(di: DI,
                                        private val gameType: KNGameTypeEnum,
                                        private val draws: KNBetDrawsProxy,
                                        private val firstDrawDate: String,
                                        private val lastDrawDate: String) : KNLabelModelProtocol {

    private val dateFormatter by di.instance<KNDateFormatterProtocol>()

    override val labelTitle: String get() = "Tirages"

    override val labelValue: String
        get() {
            val drawDatePattern = KNDatePatternEnum.DATE_DAY_MONTH_YEAR
            // Swapping ordinary spaces for U+00A0 keeps a multi-word formatted date from wrapping
            // onto two lines; the newline before "au" stays the only break.
            val fdate = dateFormatter.format(firstDrawDate, drawDatePattern).replace(" ", "\u00a0")
            val ldate = dateFormatter.format(lastDrawDate, drawDatePattern).replace(" ", "\u00a0")

            return if (gameType == KNGameTypeEnum.KENO) {
                // The safe calls skip the mask lookup when the period or its mask is absent,
                // instead of throwing.
                val fperiod = draws.firstDrawPeriod?.mask?.let {
                        value -> DrawMaskHelper.getDrawPeriodFromFalconDrawMask(value)?.getName() }
                val lperiod = draws.lastDrawPeriod?.mask?.let {
                        value -> DrawMaskHelper.getDrawPeriodFromFalconDrawMask(value)?.getName() }
                "Du\u00a0$fdate\u00a0\u2011\u00a0$fperiod\nau\u00a0$ldate\u00a0\u2011\u00a0$lperiod"
            } else {
                "Du\u00a0$fdate\nau\u00a0$ldate"
            }
        }
}
