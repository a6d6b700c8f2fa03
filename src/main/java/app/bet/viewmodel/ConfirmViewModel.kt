/*
 * Runs the bet confirmation screen. ConfirmSavedStateFactory rebuilds a KNCaldaRioInteractor from
 * the arguments that putArguments wrote. The view model then hands three saved-state LiveData, for
 * UI state, redirections and transient errors, to a ConfirmBetPresenter state machine. onBindView
 * attaches observers that turn those values into BetHistoryView calls, and a CaldaRioPresenter
 * joining the interactor and state machine serves as the view's callbacks. The interactor is
 * attached to the state machine in init and detached in onCleared.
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
import app.bet.presenter.ConfirmBetPresenter
import app.keno.betflow.CaldaRioPresenter
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.routing2.navigate
import app.storage2.ReviewPrompter
import app.util2.PrefixedStateHandle
import bet.view2.BetHistoryView
import bet.view2.ParcelableView
import core.dispatchers.CoroutineDispatchers
import di.CoreComponent
import j00.CommonComponent
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNCaldaRioProxyWrapper
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioInteractor
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioInteractorProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.model.ConfirmModel
import fr.taltanix.apps.maitre.bet.model.ConfirmRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel

/**
 * Built only through ConfirmSavedStateFactory, which reads the bet, game type and bet mode from
 * saved state under STATE_PREFIX and wraps them in a KNCaldaRioInteractor.
 */
class ConfirmViewModel private constructor(
    private val commonInteractor: KNCaldaRioInteractorProtocol,
    dispatchers: CoroutineDispatchers,
    reviewDataSource: ReviewPrompter,
    val gameType: KNGameTypeEnum,
    savedState: PrefixedStateHandle
): BaseLifecycleViewModel<ParcelableView, BetHistoryView>(savedState) {

    /**
     * Each stream is taken from the saved-state handle under its own key. RecapViewModel uses the
     * same key strings, but through a handle built with its own STATE_PREFIX.
     */
    private val uiStateLiveData = savedState.getLiveData<UiModel<ConfirmModel>>(STATE_UI)
    private val redirectionLiveData = savedState.getLiveData<ConsumableEvent<ConfirmRedirectionModel>>(STATE_REDIRECTION)
    private val errorLiveData = savedState.getLiveData<ConsumableEvent<ErrorModel.Transient>>(STATE_ERROR)

    /**
     * The state machine gets the three LiveData and viewModelScope, so coroutines it starts in
     * that scope are cancelled when the view model is cleared. Its game type comes from the
     * interactor, which the factory built from the same saved value as the gameType property.
     */
    protected val stateMachine =
        ConfirmBetPresenter(uiStateLiveData, redirectionLiveData, errorLiveData, commonInteractor.gameType, viewModelScope, dispatchers, reviewDataSource)
    /**
     * This presenter is the object returned by getCallbacks and exposed again as interactions.
     */
    private val presenter = CaldaRioPresenter(commonInteractor, stateMachine)
    override fun getCallbacks(): CaldaRioPresenter = presenter

    val interactions: ParcelableView get() = getCallbacks()

    init {
        // Must come after stateMachine is set, because property initialisers and init blocks run
        // in declaration order. detach in onCleared is its counterpart.
        commonInteractor.attach(stateMachine)
    }

    class ConfirmSavedStateFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle?,
        private val prefix: String,
        private val coreComponent: CoreComponent,
        private val commonComponent: CommonComponent
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        /**
         * ViewModelProvider calls this with a handle seeded from defaultArgs, so keys written by
         * putArguments under the same prefix are found here. A missing bet, game type or mode
         * throws IllegalArgumentException out of the provider's get. modelClass.cast throws
         * ClassCastException if the requested class is not ConfirmViewModel or a supertype.
         */
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            val savedState = PrefixedStateHandle(handle, prefix)
            val bet = savedState.get<KNCaldaRioProxyWrapper>(ARG_BET)
                ?: throw IllegalArgumentException("bet is null")
            val gameType = savedState.get<KNGameTypeEnum>(ARG_GAME_TYPE)
                ?: throw IllegalArgumentException("game type is null")
            val betMode = savedState.get<KNBetModeEnum>(ARG_BET_MODE)
                ?: throw IllegalArgumentException("bet mode is null")
            val dispatchers = coreComponent.dispatchers
            val reviewDataSource = coreComponent.reviewDataSource
            // The repository comes from CommonComponent, and the restored game type, bet and mode
            // are passed unchanged. The same gameType also goes to the view model for its
            // redirection check.
            val interactor =
                KNCaldaRioInteractor(commonComponent.repository().get(), gameType, bet, betMode)
            return modelClass.cast(
                ConfirmViewModel(
                    interactor,
                    dispatchers,
                    reviewDataSource,
                    gameType,
                    savedState
                )
            )
        }
    }

    override fun onBindView(owner: LifecycleOwner, view: BetHistoryView) {
        uiStateLiveData.observe(owner, ConfirmUiStateObserver(view, this))
        errorLiveData.observe(owner, ConfirmErrorObserver(view))
        // LiveData hands its latest value to every new observer, for example after a configuration
        // change. An event is therefore acted on only when consume() returns true, and a null
        // value does nothing.
        redirectionLiveData.observe(owner, object : Observer<ConsumableEvent<ConfirmRedirectionModel>?> {
            override fun onChanged(model: ConsumableEvent<ConfirmRedirectionModel>?) {
                if (model?.consume() == true) {
                    when (val payload = model.payload) {
                        is ConfirmRedirectionModel.Redirection -> {
                            (payload.model as? RedirectionModel.Play)?.let {
                                // Example: a Play redirection whose gameType equals this screen's
                                // gameType first closes the screen with exit() and then still
                                // navigates. Any other game type or redirection model only
                                // navigates.
                                if (it.gameType == gameType) view.exit()
                            }
                            view.getSearchNavigator().navigate(payload.model)
                        }
                        is ConfirmRedirectionModel.HelpLayer -> view.showExplanations(payload.models)
                        is ConfirmRedirectionModel.ManageJalvaRel -> view.openAccount(payload.url)
                        is ConfirmRedirectionModel.JalvaRelHistory -> view.goToJalvaRelHistory()
                        is ConfirmRedirectionModel.BetHistory -> view.goToBetHistory()
                    }
                }
            }
        })
    }

    override fun onCleared() {
        super.onCleared()
        // Undoes the attach from init, after the base class's own cleanup has run.
        commonInteractor.detach()
    }

    class ConfirmErrorObserver<T : Parcelable>(private val view: BetHistoryView) : Observer<ConsumableEvent<T>?> {
        override fun onChanged(model: ConsumableEvent<T>?) {
            // A null event, or one whose consume() returns false, becomes null and is skipped.
            val consumable = if (model?.consume() ?: false) model else null
            // The payload is cast without a check to ErrorModel.Transient, whatever T is.
            consumable?.let { consume ->
                @Suppress("UNCHECKED_CAST")
                val event = consume.payload as ErrorModel.Transient
                view.showError(event)
            }
        }
    }

    class ConfirmUiStateObserver<T : Parcelable>(
        private val view: BetHistoryView,
        private val viewModel: ConfirmViewModel,
    ) : Observer<UiModel<T>?> {
        override fun onChanged(state: UiModel<T>?) {
            when (val stateModel = state) {
                // A null state leaves the view as it is.
                null -> Unit
                is UiModel.Loading -> view.onStop2()
                is UiModel.Ready -> {
                    @Suppress("UNCHECKED_CAST")
                    val model = stateModel.model as ConfirmModel
                    // Every Ready delivery, including a redelivery to a new observer, calls
                    // onStart2 and then runs all the setters below.
                    view.onStart2()
                    // isFirstCreate is read from the view model at each dispatch, not captured
                    // when the observer was built.
                    view.setGreeting(model.greetings, viewModel.isFirstCreate)
                    view.setWarningMention(model.warningMention)
                    view.setInfoMention(model.infoMention)
                    view.setRejectedGrids(model.rejectedGrids)
                    view.setPatrimoineMission(model.missionPatrimoine)
                    view.setMissionNature(model.missionNature)
                    view.setMention(model.mention)
                    view.setJalvaRelValidation(model.jalvaRel, model.play)
                    view.setBetHistory(model.betHistory)
                }
                is UiModel.Error -> {
                    val model = stateModel.model
                    // Error also calls onStart2 before showing the error model.
                    view.onStart2()
                    view.showError(model)
                }
            }
        }
    }

    internal companion object {
        fun putArguments(
            bundle: Bundle,
            bet: KNCaldaRioProxyWrapper,
            gameType: KNGameTypeEnum,
            mode: KNBetModeEnum
        ): Bundle {
            // Writes under STATE_PREFIX, the same prefix createFactory gives the factory, so
            // create can read the keys back. The bundle is changed in place and also returned.
            PrefixedStateHandle.PrefixedBundleWriter(bundle, STATE_PREFIX).apply {
                putParcelable(ARG_BET, bet)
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
        ): ViewModelProvider.Factory {
            // The arguments bundle, as filled by putArguments, becomes the factory's default saved
            // state.
            return ConfirmSavedStateFactory(
                owner,
                arguments,
                STATE_PREFIX,
                coreComponent,
                commonComponent
            )
        }

        /**
         * Must be the same for putArguments and the factory. It differs from RecapViewModel's
         * prefix, even though the STATE_ key strings are shared.
         */
        const val STATE_PREFIX = "fr.taltanix.apps.maitre.bet.viewmodel.CONFIRM"
        const val STATE_UI = "CVM:UI_STATE"
        const val STATE_REDIRECTION = "CVM:REDIRECTION_EVENTS"
        const val STATE_ERROR = "CVM:ERROR_EVENTS"
        const val ARG_BET = "BET"
        const val ARG_GAME_TYPE = "GAME_TYPE"
        const val ARG_BET_MODE = "BET_MODE"
    }
}
