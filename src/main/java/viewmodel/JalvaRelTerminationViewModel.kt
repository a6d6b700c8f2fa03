package viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.postConsumable
import app.game.ui.DataState
import app.summary.JalvaRelTerminationModel
import app.ui.common.InteractorLiveData
import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNBetJalvaRelTerminationInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNBetJalvaRelTerminationInteractorProtocol
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaAction
import fr.taltanix.apps.maitre.details.model.JalvaRelTerminationRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import minetia.toJalvaRelTerminationModel

/**
 * Exposes the Abo Plus termination dialog as a DataState stream and forwards its buttons to the
 * interactor.
 */
class JalvaRelTerminationViewModel(
    private val interactor: KNBetJalvaRelTerminationInteractorProtocol,
) : ViewModel() {

    /**
     * The callbacks read model and redirection only when called, so those properties can be
     * declared after this object.
     */
    private val delegate = object : KNBetJalvaRelTerminationInteractorDelegateProtocol {
        override fun init(mineTiaModel: KNBetJalvaRelDeleteModelProtocol) {
            model.value = DataState.SuccessState(mineTiaModel.toJalvaRelTerminationModel())
        }

        override fun goToTermination(action: KNMineTiaAction.KNBetJalvaRelDeleteAction.KNRouting.KNDelete) {
            redirection.postConsumable(JalvaRelTerminationRedirectionModel.ManageTermination(action))
        }

        override fun goToCancel() {
            redirection.postConsumable(JalvaRelTerminationRedirectionModel.ManageCancellation)
        }
    }

    // Binds the interactor to this delegate and asks for the dialog content once observed
    private val model: InteractorLiveData<DataState<JalvaRelTerminationModel>, KNBetJalvaRelTerminationInteractorDelegateProtocol> =
        InteractorLiveData(interactor, delegate) {
            interactor.manageAction(KNMineTiaAction.KNBetJalvaRelDeleteAction.KNInit)
        }

    private val redirection = MutableLiveData<ConsumableEvent<JalvaRelTerminationRedirectionModel>>()

    init {
        // Shows loading until the interactor hands over the dialog content.
        model.value = DataState.LoadingState
    }

    fun getModel(): LiveData<DataState<JalvaRelTerminationModel>> = model

    fun getRedirection(): LiveData<ConsumableEvent<JalvaRelTerminationRedirectionModel>> = redirection

    /**
     * A button without routing does nothing; any other routing must be a
     * KNBetJalvaRelDeleteAction, or the cast throws ClassCastException.
     */
    fun onCancelClicked(routing: Parcelable?) {
        routing?.let { interactor.manageAction(it as KNMineTiaAction.KNBetJalvaRelDeleteAction) }
    }

    fun onValidationClicked(routing: Parcelable?) {
        routing?.let { interactor.manageAction(it as KNMineTiaAction.KNBetJalvaRelDeleteAction) }
    }

    fun onScreenResumed() {
        interactor.manageAction(KNMineTiaAction.KNBetJalvaRelDeleteAction.KNScreenView)
    }
}
