/*
 * Declares the speedy preparation screen. Presenters push hints, grids, the play button, joker,
 * options, totals and help layers into it. They read gameType and the bet preference back from it.
 * It navigates out through goToRecap, openBet or exit.
 */
package bet.view2

import app.pack.model.BetPreferenceModel
import app.pack.model.FlashBallModel
import app.ui.contract.LifecycleObserver
import app.ui.contract.ScreenLifecycleObserver
import model.jokerplus.JokerPlusBet
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import ui.grid.item.GridItem

interface SpeedyPreparationView :LifecycleObserver, ScreenLifecycleObserver{

    fun showSpeedyHint(hint: String?)
    fun showSpeedyGrid(list: List<FlashBallModel>)
    /**
     * showPlayButton takes a PlayBetButtonUpdate, while setPlayButtonLabel takes only a nullable
     * string.
     */
    fun showPlayButton(label: PlayBetButtonUpdate)
    fun showJokerPlus(model: JokerPlusBet?)

    fun showSpeedyLabel(label: String?)
    fun showDescription(label: String?)
    fun setPlayButtonLabel(label: String?)
    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

    fun showError(model: ErrorModel)
    fun exit()

    /**
     * This is a read-only property that the implementer supplies.
     */
    val gameType: KNGameTypeEnum

    fun showBetOption(optionModel: BetOptionModel?)
    fun showTotal(summaryModel: TotalBetModel)
    /**
     * Receives the whole speedy preparation model at once.
     */
    fun showSpeedyBet(knBetPreparationSpeedy: KNBetPreparationSpeedyModelProtocol)

    fun showExplanation(model: List<HelpLayerModel>)
    fun openBet(id: String)

    /**
     * The implementer reports the current bet preference back to callers.
     */
    fun getBetPreference(): KNBetPreferenceEnum


    fun showGameMode(model: BetPreferenceModel)

    /**
     * Accepts GridItem of any type argument.
     */
    fun showGrids(grids: List<GridItem<*>>)
}
