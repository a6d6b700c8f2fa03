/*
 * Loads a page through the use case and exposes it as a UiState flow, while one-shot navigation
 * goes out through a separate shared flow. Purse and slice behaviour is delegated to the injected
 * delegates, and the slice delegate receives this ViewModel's scope at construction. On success
 * the page's slices and legal mentions are mapped into a pack list, and any other result becomes
 * an error state. Click actions go to the slice delegate first, then banner routes carrying an id
 * parameter are tracked.
 */
package app.drarolix.list

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.home.action.ClickAction
import app.pack.PackListFactory
import app.pack.PackTracker
import app.slices.PurseAmountSource
import app.slices.SlicesViewModelDelegate
import app.usecases.GetPageUseCase
import bet.BetResIds
import bet.detail.model.Result2
import draw.PaymentAction
import draw.UiEvent
import draw.UiState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class DraroLixViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val slicesViewModelDelegate: SlicesViewModelDelegate,
    private val getDraroLixUseCase: GetPageUseCase,
    private val draroLixModelMapper: PackListFactory,
    private val draroLixTrackingMapper: PackTracker,
) : ViewModel(),
    PurseAmountSource by purseViewModelDelegate,
    SlicesViewModelDelegate by slicesViewModelDelegate {

    /**
     * A default shared flow keeps no replay, so a navigation action emitted while nothing is
     * collecting is dropped.
     */
    private val _navigationFlow = MutableSharedFlow<PaymentAction>()
    val navigationEvents: SharedFlow<PaymentAction> = _navigationFlow

    /**
     * Starts as Loading so collectors see a loading state before the first load completes.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    init {
        // Set in init so the slice delegate has a scope before any click action is forwarded to
        // it.
        slicesViewModelDelegate.scope = viewModelScope
    }

    fun loadDraroLix() {
        viewModelScope.launch {
            // Resets to Loading on every call, including retries, before the use case result
            // arrives.
            _uiState.emit(UiState.Loading)
            when (val result = getDraroLixUseCase()) {
                is Result2.Success -> {
                    _uiState.update {
                        // The update lambda ignores the previous state and replaces it with the
                        // mapped pack list.
                        draroLixModelMapper.createPackList(
                            packs =
                                sliceModelMapper.mapSlices(
                                    slices = result.value.slices,
                                ),
                            legalMentions = legalMentionsMapper.joinLegalMentions(legalMentions = result.value.legalMentions),
                        )
                    }
                }

                else -> {
                    // Any result other than Success gets the same fixed error title and button
                    // description.
                    _uiState.update {
                        UiState.Error(
                            ErrorUIModel(
                                title = BetResIds.errorTitle,
                                buttonDescription = BetResIds.errorButtonDescription,
                            ),
                        )
                    }
                }
            }
        }
    }

    fun onEvent(event: UiEvent) {
        viewModelScope.launch {
            when (event) {
                UiEvent.PurseClick -> _navigationFlow.emit(PaymentAction.Payment)
                // Retry starts a fresh load in its own coroutine, which goes back through Loading.
                UiEvent.Retry -> loadDraroLix()
                // DisplayScreen only sends the creation tracking event and emits no navigation.
                UiEvent.DisplayScreen -> handleBack()
            }
        }
    }

    private fun handleRoute(route: String) {
        // Tracking runs only when the route has a non-empty id query parameter, so a route ending
        // in ?id=42 tracks pack 42. The tracker returns a callable, which is then invoked.
        Uri.parse(route)
            ?.getQueryParameter("id")
            ?.takeIf { it.isNotEmpty() }
            ?.let { packId ->
                draroLixTrackingMapper.trackPackClick(packId = packId)
            }?.invoke()
    }

    private fun handleBack() = draroLixTrackingMapper.trackCreation().invoke()

    override fun onEvent(action: ClickAction) {
        // The delegate handles every click first, and only then does this ViewModel add pack
        // tracking for banner routes.
        slicesViewModelDelegate.onEvent(action)

        viewModelScope.launch {
            when (action) {
                is ClickAction.BannerClick -> handleRoute(action.route)
                is ClickAction.BannerObteVikClick -> handleRoute(action.route)
                is ClickAction.BannerQuickFlashClick,
                is ClickAction.TileClick,
                is ClickAction.TileLongClick,
                -> Unit

                is ClickAction.DisplayBanner -> Unit
                else -> Unit
            }
        }
    }
}
