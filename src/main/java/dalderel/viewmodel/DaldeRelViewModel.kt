/*
 * Builds a game sheet screen's view model and connects it to a shared interactor. A
 * saved-state-aware factory reads the game type, game code, offer code and optional ids, then
 * creates the interactor and the view model. The view model attaches that interactor to a
 * presenter that writes into three LiveData streams. When a view is bound, observers turn those
 * streams into view calls: UI state is redrawn in full, while redirections and transient errors
 * act only when consume() allows. User actions return through handleAction to the interactor, and
 * onCleared detaches it.
 */
package dalderel.viewmodel

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.dalderel.mapper.InfoCardListMapper
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.routing2.navigate
import app.util2.PrefixedStateHandle
import analytics2.TrackerCollection
import j00.CommonComponent
import core.dispatchers.CoroutineDispatchers
import di.CoreComponent
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelInteractor
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelInteractorProtocol
import fr.taltanix.apps.maitre.dalderel.model.DaldeRelModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import dalderel.actions.DaldeRelActions
import dalderel.contract.DaldeRelCallbacks
import contract.GameSheetView
import dalderel.presenter.DaldeRelPresenter
import logging.AppLogger
import androidx.savedstate.SavedStateRegistryOwner as SavedStateOwner

/**
 * The constructor is private, so the companion factory is the only way to build one; it passes
 * codes it has already checked, while pageId and categoryId may be null.
 */
class DaldeRelViewModel private constructor(
    commonInteractor: KNDaldeRelInteractorProtocol,
    private val gameType: KNGameTypeEnum,
    private val infoCardMapper: InfoCardListMapper,
    gameCode: String,
    offerCode: String,
    pageId: String?,
    categoryId: String?,
    trackers: TrackerCollection,
    dispatchers: CoroutineDispatchers,
    savedState: PrefixedStateHandle
) : BaseLifecycleViewModel<DaldeRelCallbacks, GameSheetView>(savedState) {

    /**
     * All three streams come from the prefixed saved-state handle under distinct keys; UI state is
     * a plain snapshot, while the other two wrap payloads in ConsumableEvent so observers can gate
     * on consume().
     */
    private val uiStateEvents: MutableLiveData<UiModel<DaldeRelModel>> = savedState.getLiveData("CVM:UI_STATE")
    private val redirectionEvents: MutableLiveData<ConsumableEvent<RedirectionModel>> =
        savedState.getLiveData("CVM:REDIRECTION_EVENTS")
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>> =
        savedState.getLiveData("CVM:ERROR_EVENTS")

    // Create a handler responsible for holding and updating the UI state
    protected val stateHandler = DaldeRelPresenter(
        uiStateEvents,
        redirectionEvents,
        errorEvents,
        viewModelScope,
        dispatchers
    )

    /*Interactor*/
    private val interactor: KNDaldeRelInteractorProtocol = commonInteractor

    /*Presenter*/
    val presenterView = DaldeRelActions(
        commonInteractor,
        stateHandler,
        trackers,
        gameCode,
        offerCode,
        pageId,
        categoryId
    )

    init {
        // The interactor reports to the presenter before any view is bound; its results sit in the
        // LiveData until a view observes them. onCleared undoes this pairing.
        interactor.attach(stateHandler)
    }

    /**
     * Every call returns the same DaldeRelActions instance, so all callbacks share this view
     * model's interactor and presenter.
     */
    override fun getCallbacks(): DaldeRelActions {
        return presenterView
    }

    /**
     * Each bind registers new observers tied to lifecycleOwner, which LiveData removes when that
     * owner is destroyed. The current UI state is delivered again on observe, which is why the
     * Ready branch sets every field. The error lambda calls showError only when consume() returns
     * true.
     */
    override fun onBindView(lifecycleOwner: LifecycleOwner, view: GameSheetView) {
        // Observe UI state changes
        uiStateEvents.observe(lifecycleOwner, DaldeRelViewModel.UiStateObserver(view, view, this, view))
        // Observe one-shot redirection events
        redirectionEvents.observe(lifecycleOwner, DaldeRelViewModel.RedirectionObserver(view))
        // Observe one-shot transient error events
        errorEvents.observe(lifecycleOwner, Observer<ConsumableEvent<ErrorModel.Transient>> { event ->
            if (event.consume()) view.showError(event.payload)
        })
    }

    // Forwards a game sheet action to the interactor
    fun handleAction(action: Parcelable) {
        // Any Parcelable that is not a KNDaldeRelAction throws ClassCastException here.
        interactor.manageAction(action as KNDaldeRelAction)
    }

    /**
     * The detach comes after the base cleanup so the interactor stops reporting to stateHandler
     * once the view model is cleared; viewModelScope is cancelled at clear as well.
     */
    override fun onCleared() {
        super.onCleared()
        interactor.detach()
    }

    /**
     * Takes the view in three roles; onBindView passes the same GameSheetView for all three, plus
     * the view model so it can reach gameType and infoCardMapper.
     */
    private class UiStateObserver(
        private val loadingView: GameSheetView,
        private val readyView: GameSheetView,
        private val viewModel: DaldeRelViewModel,
        private val errorView: GameSheetView
    ) : Observer<UiModel<DaldeRelModel>> {
        override fun onChanged(value: UiModel<DaldeRelModel>) {
            onUiState(value)
        }

        /**
         * The parameter is nullable even though onChanged passes a non-null value; a null is
         * simply ignored.
         */
        private fun onUiState(uiState: UiModel<DaldeRelModel>?) {
            uiState?.let {
                when (uiState) {
                    is UiModel.Loading -> {
                        loadingView.hideContent()
                    }
                    is UiModel.Ready -> {

                        val model = uiState.model
                        // The loading state ends first, then every field is set from the new
                        // model, so replaying the same state on rebind redraws identically.
                        readyView.showContent()
                        readyView.applyGameTheme(viewModel.gameType, model.gameCategory)
                        readyView.bindBanner(model.banner)
                        readyView.bindSticker(model.sticker)
                        readyView.setName(model.name)
                        readyView.setSubName(model.subName)
                        readyView.setInfos(model.info)
                        // The raw info card is mapped again on every Ready delivery, including
                        // replays after a rebind.
                        readyView.updateInfoCard(viewModel.infoCardMapper.toInfoCardItems(model.infoCard))
                        readyView.setDescriptionH1(model.descriptionH1)
                        readyView.setDescriptionH2(model.descriptionH2)
                        readyView.setDescriptionH3(model.descriptionH3)
                        readyView.setDescription(model.description)
                        readyView.setSliders(model.slider)
                        readyView.bindLegals(model.legals)
                        readyView.bindPlayButton(model.play)
                        readyView.bindVideoReplay(model.replay)

                    }
                    is UiModel.Error -> {
                        // The loading state ends here too; the error display then decides what
                        // remains of the content.
                        errorView.showContent()
                        // The Error model goes to the same showError method that the transient
                        // error stream uses.
                        errorView.showError(uiState.model)
                    }
                }
            }
        }
    }

    /**
     * Turns redirection events into navigation on the bound view.
     */
    private class RedirectionObserver(
        private val view: GameSheetView
    ) : Observer<ConsumableEvent<RedirectionModel>> {
        override fun onChanged(value: ConsumableEvent<RedirectionModel>) {
            onRedirect(value)
        }

        private fun onRedirect(redirection: ConsumableEvent<RedirectionModel>?) {
            redirection?.let {
                // Navigation happens only when consume() returns true, so a redirection already
                // handled is not repeated when a new view observes the stream.
                if (redirection.consume()) {
                    redirection.payload.let {
                        // Navigation goes through the view's headerController using the
                        // redirection payload.
                        view.headerController.navigate(it)
                    }
                }
            }
        }

    }

    companion object {

        /**
         * The same arguments bundle is passed twice: once as the default args of the saved-state
         * factory and once as a field that create reads directly.
         */
        fun createFactory(
            owner: SavedStateOwner,
            arguments: Bundle?,
            coreComponent: CoreComponent,
            commonComponent: CommonComponent
        ): ViewModelProvider.Factory {
            // Every key stored through PrefixedStateHandle is namespaced by this prefix.
            val prefix = "fr.taltanix.apps.maitre.illiko.search.viewmodel.SEARCH"
            return DaldeRelViewModelFactory(
                owner,
                arguments,
                prefix,
                commonComponent,
                arguments,
                coreComponent
            )
        }

        private class DaldeRelViewModelFactory(
            owner: SavedStateOwner,
            defaultArgs: Bundle?,
            private val prefix: String,
            private val commonComponent: CommonComponent,
            private val arguments: Bundle?,
            private val coreComponent: CoreComponent
        ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

            /**
             * Steps run in this order: wrap the handle, resolve the required game type, game code
             * and offer code, read the optional ids, then build. Any missing required value throws
             * before the interactor exists, so no partly configured view model is created.
             */
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {

                val stateHandle = PrefixedStateHandle(handle, prefix)

                val protocol = commonComponent.diModule

                // The game type is read from the arguments only; an unknown value is logged and treated as missing
                val gameTypeName: String? = arguments?.getString("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_TYPE")
                // Example: with the key absent, the value is null and requireNotNull throws
                // IllegalArgumentException "gameType must be set". With a name that matches no
                // constant, valueOf throws; the exception is caught, logged as a warning and then
                // an error, and turned into null, which ends in the same failure.
                val gameType: KNGameTypeEnum? = if (gameTypeName != null) {
                    try {
                        // valueOf matches constant names exactly, including case.
                        KNGameTypeEnum.valueOf(gameTypeName)
                    } catch (e: Exception) {
                        AppLogger.tag("Bundle").warn(
                            "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                            "fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_TYPE",
                            KNGameTypeEnum::class.java.name,
                            gameTypeName
                        )
                        AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                        null
                    }
                } else {
                    null
                }
                // requireNotNull also smart-casts gameType to non-null for the constructor call
                // below.
                requireNotNull(gameType) { "gameType must be set" }
                // The saved state is checked first, then the arguments bundle, and a missing value
                // throws; a value stored in the handle wins over the argument.
                val gameCode: String = stateHandle.get<String>("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_CODE")
                    ?: arguments?.getString("fr.taltanix.apps.maitre.dalderel.view.EXTRA_GAME_CODE")
                    ?: throw IllegalArgumentException("gameCode must be set")
                // The offer code follows the same lookup order and failure rule as the game code.
                val offerCode: String = stateHandle.get<String>("fr.taltanix.apps.maitre.dalderel.view.EXTRA_OFFER_CODE")
                    ?: arguments?.getString("fr.taltanix.apps.maitre.dalderel.view.EXTRA_OFFER_CODE")
                    ?: throw IllegalArgumentException("offerCode must be set")
                // The page and category ids are read only from the saved state, never from the
                // arguments, so if absent they are null.
                val pageId: String? = stateHandle.get<String>("fr.taltanix.apps.maitre.dalderel.view.EXTRA_PAGE_ID")
                val categoryId: String? = stateHandle.get<String>("fr.taltanix.apps.maitre.dalderel.view.EXTRA_CATEGORY_ID")


                // Resolved dependencies
                val trackers = coreComponent.trackers
                // Trackers and dispatchers come from the core component; the dispatchers go on to
                // the presenter.
                val dispatchers = coreComponent.dispatchers


                // Each view model gets its own interactor, built from the common component's
                // diModule.
                val interactor = KNDaldeRelInteractor(
                    protocol.get()
                )

                // A new mapper is made for each view model; UiStateObserver uses it for info
                // cards.
                val infoCardMapper = InfoCardListMapper()

                // Throws ClassCastException if the requested class is not assignable from
                // DaldeRelViewModel.
                return modelClass.cast(
                    DaldeRelViewModel(
                        interactor,
                        gameType,
                        infoCardMapper,
                        gameCode,
                        offerCode,
                        pageId,
                        categoryId,
                        trackers,
                        dispatchers,
                        stateHandle
                    )
                )
            }
        }
    }
}
