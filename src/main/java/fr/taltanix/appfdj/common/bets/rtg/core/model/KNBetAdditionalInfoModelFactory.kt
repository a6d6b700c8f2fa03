/*
 * Builds the optional extra label models for one bet. Each property builds a new model from the
 * bet proxy every time it is read. A property returns null when the bet lacks the data, so callers
 * can skip that row. A subscription worker, resolved with the bet's game type as its argument,
 * decides whether the draw-period row appears.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetAdditionalInfoModelFactory(
    override val di: DI,
    private val bet: KNBetProxy
) :
    KNBetAdditionalInfoModelFactoryProtocol, DIAware {

    //region DI

    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol by instance(arg = bet.gameType)

    //endregion

    override val identifier: KNLabelModelProtocol
        get() = KNBetIdentifierModel(bet)

    /**
     * An empty receipt number gives no reference row, so null is returned instead of a blank
     * label.
     */
    override val reference: KNLabelModelProtocol?
        get() = if (bet.receiptNumber.isEmpty()) null else KNBetReferenceModel(bet)

    override val betNumber: KNLabelModelProtocol
        get() = KNBetIdModel(bet)

    override val validationDate: KNLabelModelProtocol
        get() = KNRenvaVexDateModel(di, bet)

    /**
     * A null draw id and an empty one both give null; only a non-empty id is wrapped in a
     * draw-number label.
     */
    override val betDrawNumber: KNLabelModelProtocol?
        get() = bet.draws.id
            ?.run { if (this.isEmpty()) null else this }
            ?.run { KNBetDrawNumberModel(this) }

    override val drawDate: KNLabelModelProtocol?
        get() = bet.draws.firstDrawDateV2?.let {
            KNBetDrawDateModel(di, bet)
        }

    override val drawsSubscriptionDates: KNLabelModelProtocol?
        get() {
            // The date-range row is built only when the worker reports several draws for these
            // draws and this subscription.
            return if (!betSubscriptionWorker.severalDraws(bet.draws, bet.subscription)) null
            else KNBetDrawsSubscriptionDatesModel(
                di,
                bet.gameType,
                bet.draws,
                firstDrawDate = bet.draws.firstDrawDate,
                lastDrawDate = bet.draws.lastDrawDate
            )
        }

    data class KNArgs(val bet: KNBetProxy)
}
