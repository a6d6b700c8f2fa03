package bet.view2

import app.pack.model.BetPreferenceModel
import app.pack.model.FlashBallModel
import app.ui.contract.LifecycleObserver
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

interface SpeedyPreparationView :LifecycleObserver{

    /**
     * The hint may be null.
     */
    fun showSpeedyHint(hint: String?)
    fun showGrids(grids: List<FlashBallModel>)
    fun updateButton(playBetButtom: PlayBetButtonUpdate)
    fun showJokerPlus(jokerPlusOption: JokerPlusBet)

    fun showSpeedyLabel(label: String)
    fun showMessage(message: String)
    fun showLabel(title: String)
    /**
     * Same recap navigation signature as BetPreparationView and RecapNavigator.
     */
    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

    fun onError(errorModel: ErrorModel)
    fun exit()

    /**
     * The game type may be null.
     */
    fun getGameType(): KNGameTypeEnum?

    fun showOption(optionModel: BetOptionModel)
    fun showTotal(summaryModel: TotalBetModel)
    fun showSpeedy(model: KNBetPreparationSpeedyModelProtocol)

    fun showExplanation(model: List<HelpLayerModel>)
    /**
     * The id is a non-null String here.
     */
    fun onIdSelected(data: String)

    /**
     * Nullable here, unlike BetPreparationView.getBetPreference, which is non-null.
     */
    fun getBetPreference(): KNBetPreferenceEnum?


    fun showPreference(preferenceModel: BetPreferenceModel)

    /**
     * Items use a star-projected GridItem, so their payload types may differ.
     */
    fun showGridItems(items: List<GridItem<*>>)
}
