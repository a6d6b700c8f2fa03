package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDeleteTrackingWorker
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNBetJalvaRelDeleteTrackingWorkerFactory : Function2<BindingDI<out Any>, KNBetJalvaRelDeleteTrackingWorker.KNArgs, KNBetJalvaRelDeleteTrackingWorker> {
    /**
     * Mirrors KNBetJalvaRelDetailsTrackingWorkerFactory: the binding's di, then gameType and bet,
     * with no page argument passed.
     */
    override fun invoke(factory: BindingDI<out Any>, args: KNBetJalvaRelDeleteTrackingWorker.KNArgs): KNBetJalvaRelDeleteTrackingWorker =
            KNBetJalvaRelDeleteTrackingWorker(factory.di, args.gameType, args.bet)
}
