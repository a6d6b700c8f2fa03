/*
 * Builds a Kodein container for the recap screens. It extends the draw-result module's container
 * and adds one recap page model factory per game, Loto, Euml and Keno. All three bind the same
 * protocol type with no tag, and Kodein keys them apart by their factory argument types. Callers
 * pick a game's factory by retrieving it with that game's KNArgs.
 */
package fr.taltanix.appfdj.common.draws.result.recap.di

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.draws.result.di.KNDrawResultDIModule
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapPageModelEumlFactory
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapPageModelFactoryProtocol
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapPageModelKenoFactory
import fr.taltanix.appfdj.common.draws.result.recap.model.KNDrawResultRecapPageModelLotoFactory

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.factory

class KNDrawRecapDIModule(private val drawResultDIModule: KNDrawResultDIModule) {

    /**
     * Assigned once in init and exposed only through di.
     */
    private val diProxy: KNDIProxyWrapper

    init {
        val recapDI = DI {
            // Inherits every parent binding, so each factory's di can resolve draw-result
            // dependencies as well as these recap bindings.
            extend(drawResultDIModule.di.di)

            // One recap page model factory per game, built from the binding's DI and the given args
            bind<KNDrawResultRecapPageModelFactoryProtocol>() with factory { args: KNDrawResultRecapPageModelLotoFactory.KNArgs ->
                KNDrawResultRecapPageModelLotoFactory(
                    di,
                    args.gameType,
                    args.draw
                )
            }

            // Only the KNArgs type separates this binding from the Loto one, so two factories
            // sharing an argument type would collide.
            bind<KNDrawResultRecapPageModelFactoryProtocol>() with factory { args: KNDrawResultRecapPageModelEumlFactory.KNArgs ->
                KNDrawResultRecapPageModelEumlFactory(
                    di,
                    args.draw
                )
            }

            bind<KNDrawResultRecapPageModelFactoryProtocol>() with factory { args: KNDrawResultRecapPageModelKenoFactory.KNArgs ->
                KNDrawResultRecapPageModelKenoFactory(
                    di,
                    args.draw
                )
            }
        }
        // Runs on the finished container's bindings before the wrapper is created, once per module
        // instance.
        AtomicReferenceActual.ensureNeverFrozen(recapDI.container.tree.bindings)
        diProxy = KNDIProxyWrapper(recapDI)
    }

    /**
     * Returns the same wrapper instance on every access.
     */
    val di: KNDIProxyWrapper get() = diProxy
}
