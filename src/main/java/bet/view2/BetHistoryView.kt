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

/**
 * History screen contract, extending ScreenLifecycleObserver.
 */
interface BetHistoryView : ScreenLifecycleObserver {

    fun showHistory(historyModel: BetHistoryModel)

    fun showWebUrl(url: String)

    fun showRejectedGrid(rejectedModel: RejectedGridModel)

    fun goToBetHistory()

    fun goToJalvaRelHistory()

    /**
     * animate lets the caller decide whether greetings are animated.
     */
    fun showGreetings(greetings: GreetingsModel, animate: Boolean)

    /**
     * The message may be null.
     */
    fun showMessage(message: String?)

    fun showJalvaRelValidation(jalvaRelModel: JalvaRelValidationModel, label: String)

    /**
     * Both mission models are nullable; implementations must accept null.
     */
    fun showMissionNature(model: MissionNatureModel?)

    fun showMission(model: MissionPatrimoineModel?)

    fun showExplanation(model: List<HelpLayerModel>)

    fun showTitleLabel(title: String)

    fun showJalvaRelLabel(label: String)

    fun onError(errorModel: ErrorModel)

    /**
     * Non-null return, so callers use it without null checks.
     */
    fun getSearchNavigator(): SearchNavigator

    fun exit()
}
