package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import fr.taltanix.appfdj.common.bets.details.interactor.KNBetJalvaRelTerminationInteractor
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import j00.CommonComponent

/**
 * Builds the termination view model of one Abo Plus bet with its own interactor.
 */
class ViewModelFactory(
    private val commonComponent: CommonComponent,
    private val bet: KNMineTiaProxy,
) : ViewModelProvider.Factory {

    /**
     * The cast throws ClassCastException if modelClass is not assignable from
     * JalvaRelTerminationViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.cast(
            JalvaRelTerminationViewModel(
                KNBetJalvaRelTerminationInteractor(commonComponent.diModule().get(), bet)
            )
        )!!
}
