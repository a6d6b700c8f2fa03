/*
 * Builds the refine screen's ViewModel from arguments stored in saved state, and passes its UI
 * model and redirection events to a bound view. putArguments must first write the lobby, refine
 * type and lobby id into the arguments bundle under the shared prefix, because the factory reads
 * them back and throws if any is missing. The constructor feeds two live data holders into a state
 * holder. It then hands that holder to LobbyRefinePresenter and attaches it to the interactor,
 * which keeps it until onCleared detaches it. onBindView observes both live data holders and
 * renders or redirects.
 */
package refine

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.savedstate.SavedStateRegistryOwner
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.util2.PrefixedStateHandle
import j00.CommonComponent
import contract.RefineActions
import contract.RefineView
import di.CoreComponent
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineInteractor
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineInteractorProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.refine.models.RefineModel
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import lobby.refine.LobbyRefinePresenter
import refine.presenter.RefinePresenter as RefineStateHolder

class RefinePresenter private constructor(
        private val interactor: KNLobbyRefineInteractorProtocol,
        lobby: Lobby,
        type: KNDrupalWidgetCarouselTypeEnum,
        lobbyId: KNLobbyIdEnum,
        dispatchers: CoroutineDispatchers,
        savedState: PrefixedStateHandle) : BaseLifecycleViewModel<RefineActions, RefineView>(savedState) {

    companion object Factory {

        fun createFactory(owner: SavedStateRegistryOwner,
                          arguments: Bundle?,
                          coreComponent: CoreComponent,
                          commonComponent: CommonComponent): ViewModelProvider.Factory =
            object : AbstractSavedStateViewModelFactory(owner, arguments) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    // This prefix must match the one used in putArguments, or every lookup below
                    // finds nothing and creation fails.
                    val savedState = PrefixedStateHandle(handle, "fr.taltanix.apps.maitre.lobby.refine.viewmodel.REFINE")

                    // A missing key yields null, which aborts creation with
                    // IllegalArgumentException instead of building a presenter without its inputs.
                    val lobby = savedState["LOBBY_TYPE"] as Lobby? ?: throw IllegalArgumentException("lobby type is null")
                    val refineType = savedState["REFINE_TYPE"] as KNDrupalWidgetCarouselTypeEnum?
                            ?: throw IllegalArgumentException("refine type is null")
                    val lobbyId = savedState["LOBBY_ID"] as KNLobbyIdEnum? ?: throw IllegalArgumentException("lobby id is null")

                    val dispatchers = coreComponent.dispatcherProvider
                    val ib = KNLobbyRefineInteractor(commonComponent.lobbyRefineProvider().get(), lobbyId)
                    // cast throws ClassCastException if the requested class cannot hold a
                    // RefinePresenter.
                    return modelClass.cast(RefinePresenter(ib, lobby, refineType, lobbyId, dispatchers, savedState))
                }
            }

        fun putArguments(bundle: Bundle,
                         lobby: Lobby,
                         refineType: KNDrupalWidgetCarouselTypeEnum,
                         lobbyId: KNLobbyIdEnum): Bundle {
            // Writes under the same prefix and keys that the factory reads, so the two sides must
            // change together.
            PrefixedStateHandle.PrefixedBundleWriter(bundle, "fr.taltanix.apps.maitre.lobby.refine.viewmodel.REFINE").apply {
                putParcelable("LOBBY_TYPE", lobby)
                putSerializable("REFINE_TYPE", refineType)
                putParcelableSerializable("LOBBY_ID", lobbyId)
            }
            // The bundle passed in is filled in place and returned.
            return bundle
        }
    }

    /**
     * Returns the same LobbyRefinePresenter instance that getCallbacks exposes.
     */
    fun getRefineActions(): RefineActions = getCallbacks()

    override fun getCallbacks(): LobbyRefinePresenter = dataSource

    /**
     * Both live data holders come from the prefixed handle under fixed keys, so the state holder
     * and the observers in onBindView share the same objects.
     */
    private val uiState: MutableLiveData<RefineModel> = savedState.getLiveData("CVM:UI_STATE")
    private val redirectionEvents: MutableLiveData<ConsumableEvent<RefineRedirectionModel>> = savedState.getLiveData("CVM:REDIRECTION_EVENTS")
    /**
     * Kotlin runs initializers and init blocks top to bottom, so this holder must be created after
     * both live data fields and before dataSource and the attach call.
     */
    protected val stateHolder: RefineStateHolder = RefineStateHolder(uiState, redirectionEvents, lobby, viewModelScope, dispatchers)
    private val dataSource = LobbyRefinePresenter(interactor, stateHolder, type, lobbyId)

    init {
        // Paired with detach in onCleared.
        interactor.attach(stateHolder)
    }

    override fun onBindView(owner: LifecycleOwner, view: RefineView) {
        // Each new model redraws the title, items, reset action and validation button together.
        uiState.observe(owner) { model ->
            view.showTitle(model.title)
            view.showItems(model.items)
            view.showAction(model.reset)
            view.showValidation(model.button)
        }
        redirectionEvents.observe(owner) { event ->
            // Only events not yet consumed are forwarded to the view
            event?.takeIf { it.consume() }?.run {
                val payload = this.payload
                // Events with other payload types are still consumed here, but they never reach
                // the view.
                if (payload is RefineRedirectionModel.Validate) {
                    view.redirect(payload)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches the state holder attached in init, once the ViewModel is being cleared.
        interactor.detach()
    }
}
