/*
 * Builds the header for an ABO+ bet. It combines a text block giving the played grid count and the
 * subscription's draw days with a draws state model, and both getters recompute on each read.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNMineTiaJalvaRelRTGHeaderModelFactory(override val di: DI, private val bet: KNBetProxy) :
    KNMineTiaHeaderModelFactoryProtocol, DIAware {

    private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol by di.instance()

    val mineTiaHeaderDrawInfo: String
        get() {
            val gridCount = bet.grids.count()
            // pluralize receives gridCount > 1, so 0 or 1 grid stays singular; non-breaking spaces
            // keep the count and the words on one line.
            val infosLine1 = "$gridCount${'\u00A0'}${
                "grille".pluralize(gridCount > 1)
            }${'\u00A0'}${
                "jouée".pluralize(gridCount > 1)
            }"

            // Only selected periods contribute masks. Their masks are merged into days.
            val periods = bet.subscription.periods.filter { it.selected }
            // This is a two-step conversion through the same worker; when no period is selected,
            // an empty mask list is passed.
            val infosLine2 = betDrawMaskWorker.getDays(
                indexes = betDrawMaskWorker.getDaysFromDrawMasks(periods.map { it.mask }),
            )

            return "$infosLine1\nABO+ tous les\n$infosLine2"
        }

    val mineTiaHeaderDrawsState: KNMineTiaDrawsStateModelProtocol get() {
        // Only the status and the subscription flag come from the bet; both counters are fixed at
        // 0.
        return KNMineTiaDrawsStateModel(
            bet.status,
            bet.jalvaRel,
            0,
            0
        )
    }

    fun getMineTiaHeaderModel(): KNMineTiaHeaderModelProtocol {
        return KNMineTiaHeaderModel(
            _mineTiaHeaderDrawInfo = mineTiaHeaderDrawInfo,
            _mineTiaHeaderDrawsState = mineTiaHeaderDrawsState
        )
    }
}
