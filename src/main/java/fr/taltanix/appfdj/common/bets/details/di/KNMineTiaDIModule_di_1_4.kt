package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsTrackingWorker
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNBetJalvaRelDetailsTrackingWorkerFactory : Function2<BindingDI<out Any>, KNBetJalvaRelDetailsTrackingWorker.KNArgs, KNBetJalvaRelDetailsTrackingWorker> {
    /**
     * Uses only gameType and bet from KNArgs; unlike KNMineTiaTrackingWorkerFactory, no page
     * reaches the worker's constructor.
     */
    override fun invoke(factory: BindingDI<out Any>, args: KNBetJalvaRelDetailsTrackingWorker.KNArgs): KNBetJalvaRelDetailsTrackingWorker =
            KNBetJalvaRelDetailsTrackingWorker(factory.di, args.gameType, args.bet)
}
