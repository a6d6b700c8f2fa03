/*
 * Drives a screen that loads one record by two codes, publishes it as a loading, success or error
 * UI state, and turns sheet actions into one-off navigation events. loadDaldeRel stores the codes
 * and fetches the record. A successful fetch sets the replay flag and provider, and the mapped
 * value goes to the UI. onEvent reuses the stored codes, so loadDaldeRel must run before a retry
 * or before a replay that asks for an offer link.
 */
package dalderel.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.betinfo.OfferLinkProvider
import app.events.EventsFetcher
import app.dalderel.mapper.DaldeRelModelMapper
import app.session3.GetUserPurseAmountUseCase
import bet.detail.model.Result2
import dalderel.NavigationAction
import dalderel.SheetAction
import dalderel.UiState
import java.io.InvalidObjectException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import app.resources.StringResources

class DaldeRelViewModel2(
    private val getDaldeRelUseCase: EventsFetcher,
    private val daldeRelUIModelMapper: DaldeRelModelMapper,
    private val getIllikoReplayUrlUseCase: OfferLinkProvider,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase
): ViewModel() {

    /**
     * Obtained once at construction and shared by every caller of getPurseAmount.
     */
    private val purseAmountFlow: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()

    private val uiState : MutableStateFlow<UiState> = MutableStateFlow(UiState.LoadingState)
    private val uiStateFlow : StateFlow<UiState> = uiState.asStateFlow()
    /**
     * With no replay buffer, navigation actions emitted while nothing collects observeEvents are
     * dropped, not delivered later.
     */
    private val eventChannel = MutableSharedFlow<NavigationAction>()
    /**
     * Set by loadDaldeRel; RetryAction or ReplayAction before the first load throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var exsCode : String
    private lateinit var ecoCode : String
    /**
     * Like provider, this is not reset by a later load, so after a failed retry both keep the
     * values from the last successful fetch.
     */
    private var replayAvailable : Boolean = false
    /**
     * Assigned only after a successful fetch, so ReplayAction before that, with replayAvailable
     * false, does nothing.
     */
    private lateinit var provider : String


    fun loadDaldeRel(exsCode : String, ecoCode : String){
        this@DaldeRelViewModel2.exsCode = exsCode
        this@DaldeRelViewModel2.ecoCode = ecoCode
        viewModelScope.launch {
            flow {
                // Each call, retries included, shows loading again before the fetch starts.
                uiState.emit(UiState.LoadingState)
                // A non-success result is thrown so the catch below maps it to the one error
                // state, along with any exception from the fetch or the mapper.
                when(val result = (getDaldeRelUseCase.fetchEvents(exsCode,ecoCode))){
                    is Result2.Success -> {
                        replayAvailable = result.value.isPhygital
                        provider = result.value.provider

                        emit(daldeRelUIModelMapper.toDaldeRelModel(result.value))
                    }
                    else -> {throw InvalidObjectException("Error service hasard")}
                }
            }.catch {
                uiState.emit(UiState.ErrorState(ErrorUIModel(StringResources.errorMessage)))
            }.collect {
                // catch covers only the upstream flow, so only a mapped model arrives here.
                uiState.emit(UiState.SuccessState(successUIModel = it))
            }
        }
    }

    fun observeEvents(): SharedFlow<NavigationAction> {
        return eventChannel.asSharedFlow()
    }

    fun getUiStateFlow(): StateFlow<UiState> {
        return uiStateFlow
    }

    fun onEvent(event: SheetAction){
        when(event){
            SheetAction.RetryAction -> {
                loadDaldeRel(exsCode, ecoCode)
            }
            is SheetAction.WebViewAction -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationAction.WebViewNavigation(event.uri))
                }
            }

            SheetAction.PurseAction -> {
                viewModelScope.launch {
                    eventChannel.emit(NavigationAction.PurseNavigation)
                }
            }
            SheetAction.ReplayAction -> {
                viewModelScope.launch {
                    // A phygital result goes to scanning; otherwise a replay link is looked up,
                    // but only once a successful fetch has set provider.
                    if (replayAvailable){
                        eventChannel.emit(NavigationAction.ScanNavigation)
                    } else if (::provider.isInitialized) {
                        // An offer without a replay URL leads nowhere.
                        val url = getIllikoReplayUrlUseCase.offerUrl(exsCode,ecoCode,provider)
                        if (url != null) eventChannel.emit(NavigationAction.ReplayNavigation(url))
                    }
                }
            }

        }
    }
    fun getPurseAmount(): Flow<String> {
        return purseAmountFlow
    }
}
