/*
 * Loads one bet's details, maps them into a UI model and publishes loading, success or error on a
 * state flow. User actions are published separately as one-shot external-link effects on a shared
 * flow. loadParameters must run before onEvent: it stores the parameters that Retry reuses and,
 * once a fetch succeeds, the bet that most destinations read. Screen tracking fires after each
 * successful load and on later trackScreen calls.
 */
package app.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bet.convert.contactLink
import app.bet.convert.isJo3Draw
import app.bet.convert.isVuvDraw
import app.bet.mapper2.IllikoDetailsTracker
import app.bet.mapper2.IllikoUiModelMapper
import app.banner.ErrorUIModel
import app.bet2.Destination
import app.bet2.ExternalLink
import app.bet2.ViewState
import app.betinfo.FetchIllikoParametersUseCase
import app.betinfo.GetMentionUseCase
import app.betinfo.OfferLinkProvider
import app.betinfo.OfferUrlProvider
import app.catalog.GameInfoAccessor
import app.catalog.GameSettingsAccessor
import app.game.model.Bet2
import app.session3.GetUserPurseAmountUseCase
import app.tracking.mapper.toTrackingStatusCode
import bet.BetResIds
import bet.detail.model.Result2
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import java.io.InvalidObjectException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class BetIllikoDetailsViewModel(
    private val betIllikoDetailsHistoryUseCase: FetchIllikoParametersUseCase,
    private val betMentionsUseCase: GetMentionUseCase,
    private val betIllikoDetailsUIModelMapper: IllikoUiModelMapper,
    private val trackingMapper: IllikoDetailsTracker,
    private val urlRepository: GameSettingsAccessor,
    private val generalPropertiesRepository: GameInfoAccessor,
    private val illikoReplayUrlUseCase: OfferLinkProvider,
    private val illikoCollectionUrlUseCase: OfferUrlProvider,
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
) : ViewModel() {

    private val _state = MutableStateFlow<ViewState>(ViewState.Loading)
    /**
     * Created with no replay, so a link emitted while nothing collects observeEffects is dropped
     * rather than delivered later.
     */
    private val effects = MutableSharedFlow<ExternalLink>()
    val state = _state.asStateFlow()
    val userPurseAmount = getUserPurseAmountUseCase.getPurseAmount()
    /**
     * Set only after a successful fetch; the Contact, Replay, Collection, TransactionHistory and
     * tracking paths read it, and reading it earlier throws.
     */
    private lateinit var betIlliko: Bet2
    /**
     * Lets trackScreen check whether betIlliko is set without reading the lateinit field and
     * throwing.
     */
    private var isInitialized = false
    fun observeEffects() = effects.asSharedFlow()
    /**
     * Kept only so Retry can repeat the last request; Retry before any loadParameters call throws.
     */
    private lateinit var betIllikoParameters: BetIllikoParameters

    /**
     * Each call launches its own coroutine in viewModelScope, so the work is cancelled when the
     * view model is cleared.
     */
    fun loadParameters(parameters: BetIllikoParameters) {
        this.betIllikoParameters = parameters

        viewModelScope.launch {
            flow {
                // Set inside the flow so a Retry replaces a previous Error with Loading before
                // fetching again.
                _state.value = ViewState.Loading

                val result = betIllikoDetailsHistoryUseCase.fetchIllikoParameters(parameters)
                // Turns any non-Success result into an exception so the catch below produces the
                // error state; failures from getMention or the mapper end up there too.
                if (result !is Result2.Success) throw InvalidObjectException("Error service hasard")

                val mention = betMentionsUseCase.getMention()
                // The bet must be stored and the flag set before trackScreen, which reads both.
                betIlliko = result.value
                isInitialized = true
                trackScreen()

                emit(
                    betIllikoDetailsUIModelMapper.mapToSolriTraModel(
                        betIlliko = betIlliko,
                        mention = mention,
                        variable = urlRepository.odds,
                        projectId = generalPropertiesRepository.identifier,
                        buildAdditionalNumber = generalPropertiesRepository.code,
                    ),
                )
            }.catch {
                // The error state uses fixed resource ids and carries nothing about which step
                // failed.
                _state.value = ViewState.Error(
                    ErrorUIModel(
                        title = BetResIds.errorTitle,
                        buttonDescription = BetResIds.errorButtonDescription,
                    ),
                )
            }.collect {
                _state.value = ViewState.Success(it)
            }
        }
    }

    fun onEvent(event: Destination) {
        when (event) {
            Destination.Retry -> {
                loadParameters(parameters = betIllikoParameters)
            }

            Destination.Contact -> {
                // A null contact link ends the action with no effect emitted.
                betIlliko.contactLink(
                    customerService = urlRepository.odds,
                    serviceDrawTVPhoneNumber = generalPropertiesRepository.identifier,
                    mailMonTicketPourParis = generalPropertiesRepository.code,
                )?.let { url ->
                    viewModelScope.launch {
                        effects.emit(
                            ExternalLink.Contact(
                                uri = url,
                                isLrgTV = betIlliko.isVuvDraw,
                                isBilletJO = betIlliko.isJo3Draw,
                            ),
                        )
                    }
                }
            }
            Destination.Replay -> {
                // The tracker returns a function that the trailing call runs at once, before the
                // replay URL is looked up.
                trackingMapper.trackReplayClick(betName = betIlliko.falconName)()
                viewModelScope.launch {
                    val url = illikoReplayUrlUseCase.offerUrl(
                        betIlliko.exsCode,
                        betIlliko.ecoCode,
                        betIlliko.provider,
                    )
                    // An offer without a replay URL opens nothing.
                    url?.let { effects.emit(ExternalLink.Replay(url = it)) }
                }
            }
            Destination.Collection -> {
                betIlliko.let { bet ->
                    trackingMapper.trackCollectionClick(betName = bet.falconName)()
                    viewModelScope.launch {
                        val url = illikoCollectionUrlUseCase.offerUrl(
                            bet.exsCode,
                            bet.ecoCode,
                            bet.provider,
                        )
                        // The collection URL is published in the same ExternalLink.Replay effect
                        // used for replays.
                        effects.emit(ExternalLink.Replay(url = url))
                    }
                }
            }

            is Destination.TransactionHistory -> {
                betIlliko.let { bet ->
                    viewModelScope.launch {
                        // Only the bet's falconName goes to the transaction history link.
                        effects.emit(ExternalLink.TransactionHistory(bet.falconName))
                    }
                }
            }

            Destination.Purse -> {
                // Purse reads no bet, so it works even before a load has succeeded.
                viewModelScope.launch {
                    effects.emit(ExternalLink.Purse)
                }
            }
        }
    }

    /**
     * Public so the screen can report a view again; before the first successful load it does
     * nothing.
     */
    fun trackScreen() {
        if (isInitialized) {
            trackingMapper.trackDetailsView(
                betName = betIlliko.falconName,
                trackingStatusCode = betIlliko.toTrackingStatusCode(),
            )()
        }
    }
}
