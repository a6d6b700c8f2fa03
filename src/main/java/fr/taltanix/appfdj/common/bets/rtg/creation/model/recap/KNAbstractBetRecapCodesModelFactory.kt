package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

import org.kodein.di.DI
import org.kodein.di.instance

import com.soywiz.klock.DateTime
import com.soywiz.klock.days
import com.soywiz.klock.weeks

//region KNAbstractBetRecapCodesModelFactory class
abstract class KNAbstractBetRecapCodesModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    private val bet: KNBetProxy,
    private val announces: List<KNDrawAnnounceProxy>?,
) : KNBetRecapCodesModelFactoryProtocol {

    //region Dependency injection
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol by di.instance(arg = gameType)
    //endregion

    //region Helpers
    open fun getEuromillionsRaffleDays(drawDate: DateTime): List<DateTime> {
        val startDayOfWeek = drawDate.dayOfWeekInt
        // Duration size minus one, so a size of 1 adds no shift and a size of 4 adds 3.
        val weekCompensation = bet.durationSize - 1
        // Compute raffle week end date: shift by the bet duration, then move past the draw day
        // (a whole week when the draw day index is 0).
        val endDate = drawDate.plus(
            weekCompensation.weeks
        ).let { mainStartDate ->
            if (startDayOfWeek == 0) {
                // Index 0 steps a full 7, not the 1 the other branch would give.
                mainStartDate.plus(7.days)
            } else {
                // For index 3 this steps 4; index 6 steps 7, the same as index 0.
                mainStartDate.plus((startDayOfWeek + 1).days)
            }
        }
        // Compute possible owned bet draws up to this date.
        val drawSubscription = KNBetDrawsProxy(
            firstDrawDateV2 = drawDate,
            lastDrawDateV2 = endDate
        )
        // Only RAFFLE announces whose drawnAt is among these predictions are kept. A null
        // announces list gives an empty result, and results are sorted ascending.
        val drawOnly = betSubscriptionWorker.predictDraws(
            draws = drawSubscription,
            subscription = bet.subscription
        )
        // Compute draw candidates.
        return this.announces?.filter { announce ->
            announce.type == KNDrawTypeEnum.RAFFLE &&
                    drawOnly.contains(announce.drawnAt)
        }?.mapNotNull { announce ->
            return@mapNotNull announce.drawnAt
        }?.sortedBy { it } ?: listOf()
    }
//endregion
}
//endregion
