/*
 * Translates lifecycle callbacks and recap-screen view events into KNBetAction values, and hands
 * each one to the interactor through manageAction. The ViewUpdateListener is asked to update only
 * on first creation, and again when a High error carries retry data. The bet format is the only
 * state held, and it decides whether first creation sends Init. Handlers that take Any cast the
 * payload to the type they expect, so a payload of another type throws. Grid removal and option
 * toggling are the exceptions: they check the type first.
 */
package app.keno.betflow

import app.lifecycle.viewmodel.BaseLifecycleViewModel.LifecycleCallbacks
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener
import bet.view2.SpeedyView
import app.bet.mapper3.toKNBetAction
import bet.detail.model.BetFormat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapInteractorProtocol
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

class BetRecapPresenter(
    private val interactor: KNBetRecapInteractorProtocol,
    private val presenter: ViewUpdateListener
) : LifecycleCallbacks, SpeedyView {

    /**
     * Starts as UNKNOWN; setMode must be called before onFirstCreate for QUICK_FLASH to skip Init.
     */
    private var mode: BetFormat = BetFormat.UNKNOWN

    override fun onFirstCreate() {
        // The update is requested before the mode check, so QUICK_FLASH still gets it even though
        // Init is skipped.
        presenter.onUpdate()

        if (mode == BetFormat.QUICK_FLASH) {
            return
        }

        interactor.manageAction(KNBetAction.Init)
    }

    override fun onBetLimitCancelled() {
        interactor.manageAction(KNBetAction.KNBetLimit.KNCancelled)
    }

    override fun onCreditCancelled() {
        interactor.manageAction(KNBetAction.KNCredit.KNCancelled)
    }

    override fun onEdit() {
        interactor.manageAction(KNBetAction.Edit())
    }

    override fun onRouting(data: Any) {
        // A payload that is not a KNRouting throws here, since nothing checks its type first.
        interactor.manageAction(data as KNBetAction.KNRouting)
    }

    override fun onAddFlashFront(classicNumbers: List<String>, specialNumbers: List<String>) {
        interactor.manageAction(KNBetAction.KNGridAction.AddFlashFrontSuccess(classicNumbers, specialNumbers))
    }

    override fun onToggleAllGrids() {
        interactor.manageAction(KNBetAction.KNGridAction.ToggleOptionForAllGrids)
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onHelpLayer(data: Any) {
        interactor.manageAction(KNBetAction.KNOpenHelpLayer(data as KNBetExplanationEnum))
    }

    override fun onError(model: ErrorModel) {
        // An error without retry data is dropped, with no update and no action. A non-High error
        // that has retry data skips the update but still resends the action.
        val retryAction = model.retryData ?: return

        if (model is ErrorModel.High) {
            presenter.onUpdate()
        }

        interactor.manageAction(retryAction as KNBetAction)
    }

    fun setMode(newMode: BetFormat) {
        mode = newMode
    }

    override fun onValidateBet() {
        interactor.manageAction(KNBetAction.KNValidateBet(false))
    }

    override fun onActionSuccess(successAction: ActionModel) {
        // When toKNBetAction yields null, the elvis return exits before manageAction, so an
        // unmapped success action is ignored.
        interactor.manageAction(successAction.toKNBetAction() ?: return)
    }

    override fun onAuthCancelled() {
        interactor.manageAction(KNBetAction.KNAuthenticationCancelled)
    }

    override fun onFavorite(data: Any) {
        interactor.manageAction(KNBetAction.KNGridAction.Favorite(data as KNBetGridProxy))
    }

    override fun onScreenView() {
        interactor.manageAction(KNBetAction.KNScreenView)
    }

    override fun onRemoveGrid(data: Any) {
        // Any payload that is not an Int is ignored and sends no action.
        if (data !is Int) return

        interactor.manageAction(KNBetAction.KNGridAction.RemoveByGridIndex(data))
    }

    override fun onToggleOption(data: Any) {
        // An Int toggles one grid by index, a list toggles the given grids, and any other payload
        // sends nothing.
        if (data is Int) {
            interactor.manageAction(KNBetAction.KNGridAction.ToggleOptionByGridIndex(data))
        } else if (data is List<*>) {
            // Element types are not checked; the list is passed as grids.
            interactor.manageAction(KNBetAction.KNGridAction.ToggleOption(data as List<KNBetGridProxy>))
        }
    }

    override fun onReplaceGrid(index: Int, classicNumbers: List<String>, specialNumbers: List<String>) {
        interactor.manageAction(KNBetAction.KNGridAction.ReplaceGrid(index, classicNumbers, specialNumbers))
    }

    override fun onJalvaRelRule(checked: Boolean) {
        interactor.manageAction(KNBetAction.KNSubscriptionAction.KNJalvaRelRuleClick(checked))
    }

    override fun onBackClicked() {
        interactor.manageAction(KNBetAction.KNBack)
    }

    /**
     * Recreate, resume and pause need no action here.
     */
    override fun onRecreate() = Unit

    override fun onResume() = Unit

    override fun onPause() = Unit
}
