/*
 * Maps confirmation-screen lifecycle and view events to KNCaldaRioAction values sent to the
 * interactor. First creation asks the listener to update, then sends Init followed by
 * KNScreenView, in that order. The routing handlers cast their payload straight to KNRouting, so a
 * payload of another type, or a null Parcelable, throws.
 */
package app.keno.betflow

import android.os.Parcelable
import app.lifecycle.viewmodel.BaseLifecycleViewModel.LifecycleCallbacks
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener
import bet.view2.ParcelableView
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioInteractorProtocol
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Turns lifecycle and view events of the confirmation screen into KNCaldaRioAction values for
 * the interactor.
 */
class CaldaRioPresenter(
    private val interactor: KNCaldaRioInteractorProtocol,
    private val presenter: ViewUpdateListener
) : LifecycleCallbacks, ParcelableView {

    override fun onFirstCreate() {
        presenter.onUpdate()
        interactor.manageAction(KNCaldaRioAction.Init())
        interactor.manageAction(KNCaldaRioAction.KNScreenView)
    }

    override fun onMissionAction(data: Any) {
        // Mission, JalvaRel validation and bet history events all forward their payload unchanged
        // as a routing action.
        interactor.manageAction(data as KNCaldaRioAction.KNRouting)
    }

    override fun onJalvaRelValidation(data: Parcelable?) {
        interactor.manageAction(data as KNCaldaRioAction.KNRouting)
    }

    override fun onBetHistory(data: Parcelable?) {
        interactor.manageAction(data as KNCaldaRioAction.KNRouting)
    }

    override fun onRecreate() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit

    override fun onStop() {
        super.onStop()
    }

    override fun onHelpClick(id: Any) {
        interactor.manageAction(KNCaldaRioAction.KNOpenHelpLayer(id as KNBetExplanationEnum))
    }

    override fun onError(model: ErrorModel) {
        // Nothing is retried or updated when the error has no retry data. Only High errors refresh
        // the view before the retry.
        val retryAction = model.retryData ?: return

        if (model is ErrorModel.High) {
            presenter.onUpdate()
        }

        // retryData must be a KNCaldaRioAction or this cast throws.
        interactor.manageAction(retryAction as KNCaldaRioAction)
    }

    /**
     * Each play click sends a new KNNewBet routing action.
     */
    override fun onPlayClick() = interactor.manageAction(KNCaldaRioAction.KNRouting.KNNewBet())
}
