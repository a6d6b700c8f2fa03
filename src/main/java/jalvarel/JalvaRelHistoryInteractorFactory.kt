/*
 * Builds the JalvaRel bets history interactor, with diModule supplying its one constructor
 * dependency by inferred type.
 */
package jalvarel

import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryInteractor
import fr.taltanix.appfdj.common.di.KNDIModuleProtocol

internal object JalvaRelHistoryInteractorFactory {
    fun createHistoryInteractor(
        diModule: KNDIModuleProtocol
    ) = KNBetsJalvaRelHistoryInteractor(
        diModule.get()
    )
}
