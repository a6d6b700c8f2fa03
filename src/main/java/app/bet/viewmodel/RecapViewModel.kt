/*
 * Drives the bet recap screen. RecapSavedStateFactory builds a KNBetRecapInteractor from a saved
 * game type and bet mode. A RecapBetPresenter state machine receives three saved-state LiveData,
 * viewModelScope and the AuthManager, and BetRecapPresenter joins the interactor and state machine
 * as the view's callbacks. onBindView attaches three observers that turn UI states, transient
 * errors and redirection events into SelsaRixView calls. Two public methods forward flash-front
 * numbers and an entry mode. The attach in init is undone by the detach in onCleared.
 */
package app.bet.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.keno.betflow.BetRecapPresenter
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.bet.presenter.RecapBetPresenter
import app.util2.PrefixedStateHandle
import auth.AuthManager
import bet.detail.model.BetFormat
import bet.view2.SelsaRixView
import bet.view2.SpeedyView
import core.dispatchers.CoroutineDispatchers
import di.CoreComponent
import j00.CommonComponent
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.recap.KNBetRecapInteractorProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.RecapModel
import fr.taltanix.apps.maitre.bet.model.RecapRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel

class RecapViewModel(
    private val commonInteractor: KNBetRecapInteractorProtocol,
    dispatchers: CoroutineDispatchers,
    authManager: AuthManager,
    val gameType: KNGameTypeEnum,
    savedState: PrefixedStateHandle
): BaseLifecycleViewModel<SpeedyView, SelsaRixView>(savedState) {

    /**
     * These keys are shared with ConfirmViewModel but read through a handle built with this
     * class's STATE_PREFIX.
     */
    private val uiStateLiveData = savedState.getLiveData<UiModel<RecapModel>>(STATE_UI)
    private val redirectionLiveData = savedState.getLiveData<ConsumableEvent<RecapRedirectionModel>>(STATE_REDIRECTION)
    private val errorLiveData = savedState.getLiveData<ConsumableEvent<ErrorModel.Transient>>(STATE_ERROR)

    /**
     * Unlike the confirm state machine, this one also gets the interactor's bet mode and the
     * AuthManager. RecapUiStateObserver reads its currentModel.
     */
    protected val stateMachine = RecapBetPresenter(
        uiStateLiveData, redirectionLiveData, errorLiveData,
        commonInteractor.gameType, commonInteractor.betMode, viewModelScope, authManager, dispatchers
    )

    private val presenter = BetRecapPresenter(commonInteractor, stateMachine)
    override fun getCallbacks(): BetRecapPresenter = presenter

    val view: SpeedyView
        get() = getCallbacks()

    init {
        // Runs after stateMachine and presenter are initialised, because initialisers run in
        // declaration order.
        commonInteractor.attach(stateMachine)
    }

    /** region Companion  */
    internal companion object {
        /**
         * Unlike the confirm factory, this one needs no bet argument, only a game type and a bet
         * mode.
         */
        class RecapSavedStateFactory(
            owner: SavedStateRegistryOwner,
            defaultArgs: Bundle?,
            private val prefix: String,
            private val coreComponent: CoreComponent,
            private val commonComponent: CommonComponent
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            /**
             * A missing game type or bet mode throws IllegalArgumentException when the provider
             * creates the model. modelClass.cast throws ClassCastException if an unrelated class
             * is requested.
             */
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                val savedState = PrefixedStateHandle(handle, prefix)
                val gameType = savedState.get<KNGameTypeEnum>(ARG_GAME_TYPE)
                    ?: throw IllegalArgumentException("game type is null")
                val betMode = savedState.get<KNBetModeEnum>(ARG_BET_MODE)
                    ?: throw IllegalArgumentException("bet mode is null")
                val authManager = coreComponent.authManager
                val dispatchers = coreComponent.dispatchers
                val interactor = KNBetRecapInteractor(
                    commonComponent.repository().get(),
                    gameType,
                    betMode
                )
                return modelClass.cast(
                    RecapViewModel(interactor, dispatchers, authManager, gameType, savedState)
                )
            }
        }

        /**
         * Keys go under STATE_PREFIX, which createFactory also passes, so create finds them in the
         * handle seeded from these arguments.
         */
        fun putArguments(
            bundle: Bundle,
            gameType: KNGameTypeEnum,
            mode: KNBetModeEnum
        ): Bundle {
            PrefixedStateHandle.PrefixedBundleWriter(bundle, STATE_PREFIX).apply {
                putSerializable(ARG_GAME_TYPE, gameType)
                putSerializable(ARG_BET_MODE, mode)
            }
            return bundle
        }

        fun createFactory(
            owner: SavedStateRegistryOwner,
            arguments: Bundle?,
            coreComponent: CoreComponent,
            commonComponent: CommonComponent
        ): ViewModelProvider.Factory = RecapSavedStateFactory(
            owner, arguments, STATE_PREFIX, coreComponent, commonComponent
        )

        /**
         * Only this prefix separates the recap entries from the confirm screen's; the STATE_ key
         * strings below match ConfirmViewModel's.
         */
        const val STATE_PREFIX = "fr.taltanix.apps.maitre.bet.viewmodel.RECAP"
        const val STATE_UI = "CVM:UI_STATE"
        const val STATE_REDIRECTION = "CVM:REDIRECTION_EVENTS"
        const val STATE_ERROR = "CVM:ERROR_EVENTS"
        const val ARG_GAME_TYPE = "GAME_TYPE"
        const val ARG_BET_MODE = "BET_MODE"
    }
    /** endregion */

    /** region Observers */
    class RecapErrorObserver<T : Parcelable>(private val view: SelsaRixView) : Observer<ConsumableEvent<T>?> {
        override fun onChanged(model: ConsumableEvent<T>?) {
            // Ignores a null event and any event whose consume() returns false. The payload is
            // then cast unchecked to ErrorModel.Transient.
            val consumable = if (model?.consume() ?: false) model else null
            consumable?.let { consume ->
                @Suppress("UNCHECKED_CAST")
                val event = consume.payload as ErrorModel.Transient
                view.showError(event)
            }
        }
    }

    class RecapUiStateObserver<T : Parcelable>(
        private val view: SelsaRixView,
        private val viewModel: RecapViewModel
    ) : Observer<UiModel<T>?> {
        override fun onChanged(state: UiModel<T>?) {
            when (val stateModel = state) {
                // A null state changes nothing.
                null -> Unit
                is UiModel.Loading -> view.onStart2()
                is UiModel.Ready -> {
                    @Suppress("UNCHECKED_CAST")
                    val model = stateModel.model as RecapModel
                    // Ready and Error both begin with onStop2, while Loading calls onStart2.
                    view.onStop2()
                    // Each part is pushed to the view only when it changed for this app bar
                    val appBar = view.appBar
                    val selection = model.selection
                    // Each part is tested on its own. Example: if addToken returns false for
                    // selection, showBetSelection is skipped and gridTitle is checked next, so any
                    // subset of parts can be redrawn in one pass.
                    if (selection.addToken(appBar)) {
                        view.showBetSelection(selection.value)
                    }
                    val gridTitle = model.gridTitle
                    if (gridTitle.addToken(appBar)) {
                        view.showBetCartTitle(gridTitle.value)
                    }
                    val option = model.option
                    // hasOption is true whenever the current option is non-null, whether or not
                    // it was pushed in this pass.
                    var hasOption = option.value != null
                    // When this branch runs, showBetOption gets the value even if it is null, and
                    // hasOption is set from that same value.
                    if (option.addToken(appBar)) {
                        val betOption = option.value
                        hasOption = betOption != null
                        view.showBetOption(betOption)
                    }
                    val codes = model.codes
                    if (codes.addToken(appBar)) {
                        view.showCodes(codes.value)
                    }
                    val moreInfo = model.moreInfo
                    if (moreInfo.addToken(appBar)) {
                        view.showMoreInfo(moreInfo.value)
                    }
                    val totalBet = model.totalBet
                    if (totalBet.addToken(appBar)) {
                        view.showTotalBet(totalBet.value)
                    }
                    val jokerPlus = model.jokerPlus
                    if (jokerPlus.addToken(appBar)) {
                        view.showJokerPlus(jokerPlus.value)
                    }
                    val play = model.play
                    if (play.addToken(appBar)) {
                        view.updatePlayButton(play.value)
                    }
                    val mention = model.mention
                    if (mention.addToken(appBar)) {
                        view.showMention(mention.value)
                    }
                    val jalvaRelRule = model.jalvaRelRule
                    if (jalvaRelRule.addToken(appBar)) {
                        view.showJalvaRel(jalvaRelRule.value)
                    }
                    // Runs on every Ready pass, whatever the addToken checks returned, but only if
                    // the state machine holds a current model. A nested class may read the outer
                    // class's private commonInteractor, which supplies maxGridsCount here.
                    viewModel.stateMachine.currentModel?.let { betModel ->
                        view.updateUIModel(betModel, hasOption, viewModel.commonInteractor.maxGridsCount)
                    }
                    // Every Ready state hides the summary; only the Exit redirection shows it.
                    view.hideSummary()
                }
                is UiModel.Error -> {
                    val model = stateModel.model
                    view.onStop2()
                    view.showError(model)
                }
            }
        }
    }

    class RecapRedirectionObserver<T : Parcelable>(private val view: SelsaRixView) : Observer<ConsumableEvent<T>?> {
        override fun onChanged(model: ConsumableEvent<T>?) {
            // Uses the same consume gate as the error observer. The payload is then cast unchecked
            // to RecapRedirectionModel.
            val consumable = if (model?.consume() ?: false) model else null
            consumable?.let { consume ->
                @Suppress("UNCHECKED_CAST")
                val event = consume.payload as RecapRedirectionModel
                // ValidateBet carries a bet, game type and mode, the same three values that
                // ConfirmViewModel.putArguments takes.
                when (event) {
                    is RecapRedirectionModel.Authenticate -> view.onSuccessAction(event.actionModel)
                    is RecapRedirectionModel.CreditInit -> view.goToCreditInitializer()
                    is RecapRedirectionModel.BetLimitInit -> view.goToBetLimitInitializer()
                    is RecapRedirectionModel.BetLimitReached -> view.goToBetLimitReached(event.url)
                    is RecapRedirectionModel.OpenUrl -> view.openUrl(event.url)
                    is RecapRedirectionModel.OpenExplanation -> view.showExplanations(event.models)
                    is RecapRedirectionModel.ValidateBet -> view.openConfirmBet(
                        event.bet, event.gameType, event.mode
                    )
                    is RecapRedirectionModel.JalvaRelDetails -> view.openBetDetail(event.bet)
                    is RecapRedirectionModel.Exit -> view.showSummary()
                    is RecapRedirectionModel.GoToPreparation -> view.goToPreparation()
                    is RecapRedirectionModel.BetHistory -> view.goToBetHistory()
                }
            }
        }
    }
    /** endregion */

    /** region Lifecycle */
    override fun onBindView(owner: LifecycleOwner, view: SelsaRixView) {
        // Each observer is tied to owner, so LiveData drops it when that lifecycle is destroyed. A
        // later bind registers new observers.
        uiStateLiveData.observe(owner, RecapUiStateObserver(view, this))
        errorLiveData.observe(owner, RecapErrorObserver(view))
        redirectionLiveData.observe(owner, RecapRedirectionObserver(view))
    }

    fun addFlashFrontNumbers(classicNumbers: List<String>, specialNumbers: List<String>) {
        // Both number lists are passed unchanged inside an InitAddFlashFrontSuccess action.
        commonInteractor.manageAction(KNBetAction.InitAddFlashFrontSuccess(classicNumbers, specialNumbers))
    }

    override fun onCleared() {
        super.onCleared()
        // Counterpart of the attach in init.
        commonInteractor.detach()
    }
    /** endregion */

    fun setEntryMode(startingPointType: BetFormat) {
        // Delegates to the BetRecapPresenter returned by getCallbacks.
        getCallbacks().setMode(startingPointType)
    }
}
