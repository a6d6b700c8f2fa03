package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaWorker
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNMineTiaWorkerFactory : Function2<BindingDI<out Any>, KNMineTiaWorker.KNArgs, KNMineTiaWorker> {
    /**
     * Passes gameType and page from KNArgs; unlike KNMineTiaTrackingWorkerFactory, no bet is
     * given.
     */
    override fun invoke(factory: BindingDI<out Any>, args: KNMineTiaWorker.KNArgs): KNMineTiaWorker =
            KNMineTiaWorker(factory.di, args.gameType, args.page)
}
