/*
 * Supplies a Kodein factory binding that creates a KNBetJalvaRelDetailsWorker from a game type.
 */
package fr.taltanix.appfdj.common.bets.details.di

import fr.taltanix.appfdj.common.bets.details.worker.KNBetJalvaRelDetailsWorker
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.bindings.BindingDI

/**
 * Visibility [internal]
 */
internal object KNBetJalvaRelDetailsWorkerFactory : Function2<BindingDI<out Any>, KNGameTypeEnum, KNBetJalvaRelDetailsWorker> {
    /**
     * Takes a bare KNGameTypeEnum rather than a KNArgs wrapper and passes it straight through
     * after the binding's di.
     */
    override fun invoke(factory: BindingDI<out Any>, args: KNGameTypeEnum): KNBetJalvaRelDetailsWorker =
            KNBetJalvaRelDetailsWorker(factory.di, args)
}
