/*
 * Declares what a bet history screen must accept and do. Presenters push nullable models and
 * strings into it through setters, send it to the bet or JalvaRel history screens, and route
 * errors and exit through it. Because it extends ScreenLifecycleObserver, implementers must also
 * meet that contract.
 */
package bet.view2

import fr.taltanix.apps.maitre.bet.model.JalvaRelValidationModel
import fr.taltanix.apps.maitre.bet.model.BetHistoryModel
import fr.taltanix.apps.maitre.bet.model.GreetingsModel
import fr.taltanix.apps.maitre.bet.model.MissionNatureModel
import fr.taltanix.apps.maitre.bet.model.MissionPatrimoineModel
import app.ui.contract.ScreenLifecycleObserver
import app.ui.contract.SearchNavigator
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel

interface BetHistoryView : ScreenLifecycleObserver {

    fun setBetHistory(betHistoryModel: BetHistoryModel?)

    fun openAccount(url: String)

    fun setRejectedGrids(rejectedGrids: RejectedGridModel?)

    fun goToBetHistory()

    fun goToJalvaRelHistory()

    /**
     * The animate flag comes with each greeting, so the caller decides on every call whether the
     * update is animated.
     */
    fun setGreeting(greeting: GreetingsModel?, animate: Boolean)

    fun setWarningMention(message: String?)

    fun setJalvaRelValidation(jalvaRelValidation: JalvaRelValidationModel?, buttonText: String?)

    fun setMissionNature(model: MissionNatureModel?)

    fun setPatrimoineMission(model: MissionPatrimoineModel?)

    fun showExplanations(explanations: List<HelpLayerModel>)

    fun setMention(mention: String?)

    fun setInfoMention(message: String?)

    /**
     * Both showError and onError take an ErrorModel, so implementers must provide two separate
     * error entry points.
     */
    fun showError(model: ErrorModel)

    fun onError(errorModel: ErrorModel)

    fun getSearchNavigator(): SearchNavigator

    fun exit()
}
