/*
 * Turns callbacks from a bet-recap interactor into LiveData emissions for a screen. Whole-screen
 * state goes to uiState, one-shot navigation goes to redirectionEvents, and transient errors go to
 * errorEvents. Each navigation callback wraps its arguments in a RecapRedirectionModel and posts
 * it as a consumable event. Both init and update feed applyRecap, which rebuilds the RecapModel
 * section by section from the interactor's model and the list of changed sections. The last model
 * received is kept in currentModel, while logout and purse refresh are handed straight to
 * AuthManager.
 */
package app.bet.presenter

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.f0_2

import app.bet.mapper3.toJalvaRelModel
import app.bet.mapper3.toActionModel
import app.bet.mapper3.toBetOptionModel
import app.bet.mapper3.toCodesModels
import app.bet.mapper3.toGridTitle
import app.bet.mapper3.toMultichancesGridTitle
import app.bet.mapper3.toPlayBetButtonUpdateWithState
import app.bet.mapper3.toTotalBetModel
import app.ext.postConsumable
import app.help.toHelpLayerModels
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.mapper.toErrorModel
import bets.mapper.toMoreInfoModel
import bets.mapper.toSummaryModel
import core.dispatchers.CoroutineDispatchers

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.ABO_PLUS_RULE
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.CODES
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.JOKER_PLUS
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.LEGAL_MENTION
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.MORE_INFO
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.MULTICHANCES_ADDITIONNAL_MENTION
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.MY_SELECTION
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.OPTION
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.PLAY_BET
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.RECAP_GRIDS
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapModelUpdateEnum.TOTAL_BET
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.apps.maitre.bet.model.RecapModel
import fr.taltanix.apps.maitre.bet.model.RecapRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.apps.maitre.ui.base.model.DiffModel.CREATOR.createParcelable
import fr.taltanix.apps.maitre.ui.base.model.DiffModel.CREATOR.createParcelableList
import fr.taltanix.apps.maitre.ui.base.model.DiffModel.CREATOR.createSerializable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import auth.AuthManager

/**
 * Writes into LiveData objects passed in by its owner rather than holding its own. The scope and
 * dispatchers are used only to build help-layer data off the calling thread, and gameType and
 * betMode are attached to help and bet-validation output.
 */
class RecapBetPresenter(
    private val uiState: MutableLiveData<UiModel<RecapModel>>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<RecapRedirectionModel>>,
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
    private val gameType: KNGameTypeEnum,
    private val betMode: KNBetModeEnum,
    private val scope: CoroutineScope,
    private val authManager: AuthManager,
    private val dispatchers: CoroutineDispatchers
) : BaseLifecycleViewModel.ViewUpdateListener,
    KNBetRecapInteractorDelegateProtocol {

    /**
     * Stays null until the first init or update reaches applyRecap, and after that holds the
     * latest interactor model, whichever of the two calls supplied it.
     */
    private var _currentModel: KNBetRecapModelProtocol? = null
    val currentModel: KNBetRecapModelProtocol? get() = _currentModel

    override fun onUpdate() {
        // Uses postValue rather than setValue, so the interactor may call this from any thread.
        uiState.postValue(UiModel.Loading())
    }

    override fun displayHelpLayer(betRecapExplanation: List<KNExplanationModel>) {
        // Mapping the explanations runs on the IO dispatcher, so the redirection event is posted
        // from that background coroutine rather than from the caller's thread.
        scope.launch(dispatchers.ioDispatcher) {
            val helpData = betRecapExplanation.toHelpLayerModels(gameType)
            redirectionEvents.postConsumable(RecapRedirectionModel.OpenExplanation(helpData))
        }
    }

    override fun error(betRecapAction: KNBetAction, errorModel: KNErrorModelProtocol) {
        // The error is mapped with the action that failed. A High error replaces the whole screen
        // state, while a Transient one goes to the separate errorEvents stream and leaves the
        // current recap on screen.
        when (val error = errorModel.toErrorModel(betRecapAction)) {
            is ErrorModel.High -> {
                uiState.postValue(UiModel.Error(error))
            }

            is ErrorModel.Transient -> {
                errorEvents.postConsumable(error)
            }
        }
    }

    override fun exit() {
        redirectionEvents.postConsumable(RecapRedirectionModel.Exit)
    }

    override fun goToJalvaRelHistory(selsaRix: KNSelsaRixProxy) {
        redirectionEvents.postConsumable(RecapRedirectionModel.JalvaRelDetails(selsaRix))
    }

    override fun goToAuthentication(betRecapAction: KNBetAction) {
        // The action that needed authentication travels inside the event as an action model.
        val action = betRecapAction.toActionModel()
        redirectionEvents.postConsumable(RecapRedirectionModel.Authenticate(action))
    }

    override fun goToBetHistory() {
        redirectionEvents.postConsumable(RecapRedirectionModel.BetHistory)
    }

    override fun goToBetLimitInitializer() {
        redirectionEvents.postConsumable(RecapRedirectionModel.BetLimitInit)
    }

    override fun goToBetLimitReached(url: String) {
        redirectionEvents.postConsumable(RecapRedirectionModel.BetLimitReached(url))
    }

    override fun goToConfirm(bet: KNCaldaRioProxyWrapper) {
        // The interactor supplies only the bet, so the game type and bet mode given at
        // construction are attached here for the validation screen.
        redirectionEvents.postConsumable(RecapRedirectionModel.ValidateBet(bet, gameType, betMode))
    }

    override fun goToCreditInitializer() {
        redirectionEvents.postConsumable(RecapRedirectionModel.CreditInit)
    }

    override fun goToPreparation() {
        redirectionEvents.postConsumable(RecapRedirectionModel.GoToPreparation)
    }

    override fun goToWebview(url: String) {
        redirectionEvents.postConsumable(RecapRedirectionModel.OpenUrl(url))
    }

    override fun init(
        betRecapAction: KNBetAction,
        betRecapModel: KNBetRecapModelProtocol,
        recapUpdates: List<KNBetRecapModelUpdateEnum>
    ) {
        // Passing true means no section survives from the previous state: every section not listed
        // in recapUpdates becomes an empty DiffModel.
        applyRecap(betRecapModel, recapUpdates, true)
    }

    override fun logout() {
        authManager.logout()
    }

    override fun refreshPurse() {
        authManager.refreshPurse()
    }

    override fun update(
        betRecapAction: KNBetAction,
        betRecapModel: KNBetRecapModelProtocol,
        recapUpdates: List<KNBetRecapModelUpdateEnum>
    ) {
        // Passing false lets each section not listed in recapUpdates be copied from the previous
        // Ready state, if the lambda receives one.
        applyRecap(betRecapModel, recapUpdates, false)
    }

    // Rebuilds only the sections listed in updates; the others are kept from the current state unless initializing.
    private fun applyRecap(
        viewModel: KNBetRecapModelProtocol,
        updates: List<KNBetRecapModelUpdateEnum>,
        isInit: Boolean
    ) {
        // The lambda's argument is only read when it is a UiModel.Ready, and anything else leaves
        // recap null, which empties unlisted sections just as init does. For example, an update
        // with [TOTAL_BET, PLAY_BET] over a Ready recap rebuilds totalBet and play and copies the
        // other eight of the ten sections; an init with the same list leaves those eight as empty
        // DiffModel().
        f0_2.b(uiState) { model ->
            val recap = (model as? UiModel.Ready)?.model
            // Two flags drive the single gridTitle section, so either one alone is enough to
            // rebuild it.
            val isGridsToBeUpdated =
                updates.contains(MULTICHANCES_ADDITIONNAL_MENTION) || updates.contains(RECAP_GRIDS)
            // For the nullable sources (option, jokerPlus, moreInfo, jalvaRelRule, play), a listed
            // section whose data is missing passes null into createParcelable rather than falling
            // back to the previous value. totalBet is read without a null check.
            val recapModel = RecapModel(
                selection = if (updates.contains(MY_SELECTION)) createParcelable(viewModel.toGridTitle())
                else if (isInit || recap == null) DiffModel() else recap.selection,
                gridTitle = if (isGridsToBeUpdated) createParcelable(viewModel.toMultichancesGridTitle())
                else if (isInit || recap == null) {
                    DiffModel()
                } else {
                    // The grid title is reused only when neither grid flag is listed and a
                    // previous Ready recap exists outside init.
                    recap.gridTitle
                },
                option = if (updates.contains(OPTION)) createParcelable(viewModel.betRecapOption?.toBetOptionModel(gameType))
                else if (isInit || recap == null) DiffModel() else recap.option,
                codes = if (updates.contains(CODES)) createParcelableList(viewModel.toCodesModels())
                else if (isInit || recap == null) DiffModel() else recap.codes,
                jokerPlus = if (updates.contains(JOKER_PLUS)) createParcelable(viewModel.betRecapJokerPlus?.toSummaryModel())
                else if (isInit || recap == null) DiffModel() else recap.jokerPlus,
                moreInfo = if (updates.contains(MORE_INFO)) createParcelable(viewModel.betRecapBetsInfoSummary?.toMoreInfoModel())
                else if (isInit || recap == null) DiffModel() else recap.moreInfo,
                totalBet = if (updates.contains(TOTAL_BET)) createParcelable(viewModel.betRecapTotalBet.toTotalBetModel())
                else if (isInit || recap == null) DiffModel() else recap.totalBet,
                jalvaRelRule = if (updates.contains(ABO_PLUS_RULE)) createParcelable(viewModel.betRecapJalvaRelRule?.toJalvaRelModel())
                else if (isInit || recap == null) DiffModel() else recap.jalvaRelRule,
                play = if (updates.contains(PLAY_BET)) createParcelable(viewModel.betRecapPlay?.toPlayBetButtonUpdateWithState())
                else if (isInit || recap == null) DiffModel() else recap.play,
                mention = if (updates.contains(LEGAL_MENTION)) createSerializable(viewModel.betRecapMention)
                else if (isInit || recap == null) DiffModel() else recap.mention,
            )
            // The rebuilt model is wrapped as Ready and returned from the lambda, so any earlier
            // Loading or Error state is replaced.
            UiModel.Ready(
                recapModel
            )
        }
        // Stored after the lambda is handed to f0_2.b, for both init and update.
        _currentModel = viewModel
    }
}
