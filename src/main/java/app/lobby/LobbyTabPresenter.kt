/*
 * Acts as the lobby tab's presenter: it receives callbacks from the lobby interactor and turns
 * them into values on three LiveData holders that it shares with its owner. Navigation callbacks
 * become consumable redirection events, errors become either a full error state or a one-shot
 * error event, and lobby item lists become a Ready tile list. Jackpot amount updates rewrite the
 * matching tiles inside the current Ready state. Calling onUpdate sets Loading, so a later init
 * starts with an empty jackpot; an init that runs while the state is already Ready keeps the
 * jackpot.
 */
package app.lobby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.b
import app.ext.postConsumable
import app.mapper.toErrorModel
import app.tiles.toTileable
import app.lifecycle.viewmodel.BaseLifecycleViewModel.ViewUpdateListener
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyAction
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyInteractorDelegateProtocol
import fr.taltanix.appfdj.common.lobby.interactor.search.KNLobbyGameSearchTypeEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyItemModelProtocol
import fr.taltanix.apps.maitre.lobby.model.LobbyTabModel
import fr.taltanix.apps.maitre.lobby.model.LobbyTabRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import fr.taltanix.apps.maitre.ui.base.model.DiffModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The uiState, redirectionEvents and errorEvents holders are supplied by the caller, which
 * observes them. The scope and dispatchers are used only by init, for its background mapping.
 */
class LobbyTabPresenter(
    private val uiState: MutableLiveData<UiModel<LobbyTabModel>>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<LobbyTabRedirectionModel>>,
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers
) : ViewUpdateListener, KNLobbyInteractorDelegateProtocol {

    /**
     * Every goTo callback except goToRefine passes through here, so every plain redirection
     * reaches observers wrapped in LobbyTabRedirectionModel.Redirection.
     */
    private fun redirect(model: RedirectionModel) {
        redirectionEvents.postConsumable(LobbyTabRedirectionModel.Redirection(model))
    }

    override fun goToAuthentication() {
        redirect(RedirectionModel.Authentication)
    }

    override fun goToBAV() {
        redirect(RedirectionModel.BAV)
    }

    override fun goToCredit() {
        redirect(RedirectionModel.Credit)
    }

    /**
     * The deeplink and the store value travel together in one model, so the receiver gets both.
     */
    override fun goToExternalApp(deeplink: String, store: String) {
        redirect(RedirectionModel.ExternalDeeplinkUrl(deeplink, store))
    }

    override fun goToExternalUrl(url: String) {
        redirect(RedirectionModel.ExternalUrl(url))
    }

    override fun goToFavorites() {
        redirect(RedirectionModel.Favorites)
    }

    override fun goToGamePresentation(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ) {
        redirect(RedirectionModel.GamePresentation(gameType, gameCode, offerCode, provider))
    }

    override fun goToHome() {
        redirect(RedirectionModel.Home)
    }

    override fun goToMySpace() {
        redirect(RedirectionModel.MySpace)
    }

    override fun goToPlay(
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum,
        drawMask: Int?,
        preference: KNBetPreferenceEnum
    ) {
        // drawMask is nullable and is passed through unchanged, null included.
        redirect(RedirectionModel.Play(gameType, mode, drawMask, preference))
    }

    override fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String) {
        redirect(RedirectionModel.PlayBingo(gameType, gameID, url))
    }

    override fun goToPlayBingoLobby() {
        redirect(RedirectionModel.PlayBingoLobby)
    }

    override fun goToPlayCatalogLobby() {
        redirect(RedirectionModel.CatalogLobby)
    }

    override fun goToPlayIlliko(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String,
        url: String
    ) {
        // Only the url reaches the redirection model. gameType, gameCode, offerCode and provider
        // are accepted for the interface but are not forwarded.
        redirect(RedirectionModel.PlayIlliko(url))
    }

    override fun goToPlayIllikoLobby(id: KNIllikoLobbyIdEnum) {
        redirect(RedirectionModel.PlayIllikoLobby(id))
    }

    override fun goToPlayPack(id: String) {
        redirect(RedirectionModel.PlayPack(id))
    }

    override fun goToPlayPackLobby() {
        redirect(RedirectionModel.PlayPackLobby)
    }

    override fun goToPrivacyCenter() {
        redirect(RedirectionModel.PrivacyCenter)
    }

    override fun goToReceipts() {
        redirect(RedirectionModel.Receipts)
    }

    /**
     * Refine is posted as its own LobbyTabRedirectionModel case rather than through redirect, so
     * observers must handle it separately from Redirection.
     */
    override fun goToRefine(type: KNDrupalWidgetCarouselTypeEnum, lobbyId: KNLobbyIdEnum) {
        redirectionEvents.postConsumable(LobbyTabRedirectionModel.Refine(type, lobbyId))
    }

    override fun goToResults() {
        redirect(RedirectionModel.Results)
    }

    override fun goToRetail() {
        redirect(RedirectionModel.Retail)
    }

    override fun goToScan() {
        redirect(RedirectionModel.Scan)
    }

    override fun goToSearch(type: KNLobbyGameSearchTypeEnum, lobbyId: KNLobbyIdEnum) {
        redirect(RedirectionModel.Search(type, lobbyId))
    }

    override fun goToSettings() {
        redirect(RedirectionModel.Settings)
    }

    override fun goToStatistics() {
        redirect(RedirectionModel.Statistics)
    }

    override fun goToMivaTor(gameType: KNGameTypeEnum) {
        redirect(RedirectionModel.MivaTor(gameType))
    }

    override fun goToSubscription() {
        redirect(RedirectionModel.Subscription)
    }

    override fun goToVouchers() {
        redirect(RedirectionModel.Vouchers)
    }

    override fun goToWebview(url: String) {
        redirect(RedirectionModel.WebView(url))
    }

    override fun error(lobbyAction: KNLobbyAction, lobbyErrorModel: KNErrorModelProtocol) {
        // The interactor error is mapped together with the action that failed. A High result
        // replaces the whole UI state, discarding any tiles on screen. A Transient result is sent
        // only as a one-shot event and leaves uiState untouched.
        when (val errorModel = lobbyErrorModel.toErrorModel(lobbyAction)) {
            is ErrorModel.High -> uiState.value = UiModel.Error(errorModel)
            is ErrorModel.Transient -> errorEvents.postConsumable(errorModel)
        }
    }

    override fun init(lobbyModel: List<KNLobbyItemModelProtocol>) {
        // Tile mapping runs on the IO dispatcher inside the caller's scope, so init returns before
        // the tiles are built.
        scope.launch(dispatchers.ioDispatcher) {
            // Items that have no tile form are dropped. For example, five items of which two map
            // to null give three tiles.
            val tileables = lobbyModel.mapNotNull { it.toTileable() }
            uiState.b {
                // This lambda always produces a Ready model. It differs only in where the jackpot
                // comes from.
                when (val model = it) {
                    is UiModel.Ready -> with(model.model) {
                        // Inside with, jackpot is the current Ready model's jackpot, so a jackpot
                        // set by updateObteVik survives a lobby refresh.
                        UiModel.Ready(LobbyTabModel(DiffModel.CREATOR.createParcelableList(tileables), jackpot))
                    }
                    else -> UiModel.Ready(LobbyTabModel(DiffModel.CREATOR.createParcelableList(tileables), DiffModel()))
                }
            }
        }
    }

    /**
     * After this call the state is no longer Ready, so the next init builds an empty jackpot.
     */
    override fun onUpdate() {
        uiState.value = UiModel.Loading()
    }

    /**
     * From a state that is not Ready, model is null and the result is Ready with both tiles and
     * jackpot empty. From Ready, only ObteVikLobbyModel tiles change; all other tiles are kept as
     * they are.
     */
    override fun updateObteVik(obteVikAmount: Float) {
        uiState.b {
            val model = when (it) {
                is UiModel.Ready -> it.model
                else -> null
            }
            // This is set as a side effect of the map below. Kotlin evaluates constructor
            // arguments in order, so lobby is built before obteVik reads it. If there are
            // several jackpot tiles, the last one wins. If there are none, obteVik stays an
            // empty DiffModel.
            var jackpotModel: ObteVikLobbyModel? = null

            // Rebuilds the lobby with the new super jackpot amount, keeping the lobby as is when it has no value
            val lobbyTabModel = LobbyTabModel(
                tiles = model?.tiles?.let { lobby ->
                    lobby.value?.map { tileable ->
                        when (tileable) {
                            is ObteVikLobbyModel -> {
                                // The previous end amount becomes the new start. For example, with
                                // amountEnd 2.0 and obteVikAmount 3.5, the copy has amountStart
                                // 2.0 and amountEnd 3.5.
                                tileable.copy(
                                    amountStart = tileable.amountEnd,
                                    amountEnd = obteVikAmount
                                ).also { newModel ->
                                    jackpotModel = newModel
                                }
                            }
                            else -> tileable
                        }
                    }?.let(
                        DiffModel.CREATOR::createParcelableList
                    ) ?: lobby
                } ?: DiffModel(),
                jackpot = jackpotModel?.let(
                    DiffModel.CREATOR::createParcelable
                ) ?: DiffModel()
            )
            // The result is Ready whatever state came before, even Loading or Error.
            UiModel.Ready(lobbyTabModel)
        }
    }
}
