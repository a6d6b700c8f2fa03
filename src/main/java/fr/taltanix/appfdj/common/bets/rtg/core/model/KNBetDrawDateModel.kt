/*
 * Builds the draw-date label for one bet. The first draw date is formatted with a day-month-year
 * pattern for RTG game types and with full date and time for all others, then passed through o.r.
 * For Keno, the name of the first draw period is appended after a dash; that name is decoded from
 * the period's mask by DrawMaskHelper.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fs0.o
import org.kodein.di.DI
import org.kodein.di.instance
import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDateFormatterProtocol
import fr.taltanix.appfdj.common.core.worker.common.KNDatePatternEnum

internal class KNBetDrawDateModel(di: DI,
                                  private val bet: KNBetProxy) : KNLabelModelProtocol {
    private val dateFormatter by di.instance<KNDateFormatterProtocol>()

    override val labelTitle get() =  "Date de tirage"

    override val labelValue: String get() {
        var value = o.r(dateFormatter.format(
            bet.draws.firstDrawDate,
            if (bet.gameType.isRTG) KNDatePatternEnum.DATE_DAY_MONTH_YEAR else KNDatePatternEnum.FULL_DATE_WITH_TIME
        ))
        // Only Keno bets get the period suffix; every other game type returns the formatted date
        // alone.
        if (bet.gameType == KNGameTypeEnum.KENO) {
            val value2 = bet.draws.firstDrawPeriod?.mask?.let { value: Int ->
                DrawMaskHelper.getDrawPeriodFromFalconDrawMask(value)?.getName()
            }
            value += " - $value2"
        }
        return value
    }
}
