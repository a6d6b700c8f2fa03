/*
 * Supplies a Kodein factory binding that builds a new KNMineTiaTrackingWorker on each call from a
 * KNArgs value.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaTrackingWorker
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNMineTiaTrackingWorkerFactory : Function2<BindingDI<out Any>, KNMineTiaTrackingWorker.KNArgs, KNMineTiaTrackingWorker> {
    /**
     * Unpacks gameType, page and bet, in that order, after the binding's di.
     */
    override fun invoke(factory: BindingDI<out Any>, args: KNMineTiaTrackingWorker.KNArgs): KNMineTiaTrackingWorker =
            KNMineTiaTrackingWorker(factory.di, args.gameType, args.page, args.bet)
}
