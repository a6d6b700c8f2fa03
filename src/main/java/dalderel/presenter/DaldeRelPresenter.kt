/*
 * Turns game sheet callbacks from the interactor into LiveData updates for the UI. init maps the
 * incoming game sheet model into a DaldeRelModel on the IO dispatcher and posts it as the ready
 * state, while onUpdate posts a loading state. error sends high-severity errors into the UI state
 * and transient ones into a one-shot error stream, and ignores any other kind. Each goTo method
 * builds a RedirectionModel and posts it on the shared redirection stream, so navigation is left
 * to whoever observes that stream.
 */
package dalderel.presenter

import androidx.lifecycle.MutableLiveData

import app.carousel.mapper.toSticker
import app.ext.postConsumable
import app.dalderel.mapper.toBannerDaldeRelModel
import app.dalderel.mapper.toInfoCardModels
import app.dalderel.mapper.toInfoModels
import app.dalderel.mapper.toLegalsModel
import app.dalderel.mapper.toSliderModels
import app.dalderel.mapper.toVideoReplayModel
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.mapper.toErrorModel
import app.mapper.toPlayModel

import core.dispatchers.CoroutineDispatchers

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.draws.announce.model.KNDrawAnnounceModelProtocol
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelAction
import fr.taltanix.appfdj.common.games.sheet.interactor.KNDaldeRelInteractorDelegateProtocol
import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelModelProtocol
import fr.taltanix.apps.maitre.dalderel.model.DaldeRelModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds no state of its own besides the injected LiveData holders, scope and dispatchers. It only
 * writes to the three LiveData holders and never reads them back.
 */
class DaldeRelPresenter(
        private val uiState: MutableLiveData<UiModel<DaldeRelModel>>,
        private val redirectionEvents: MutableLiveData<ConsumableEvent<RedirectionModel>>,
        private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
        private val scope: CoroutineScope,
        private val dispatchers: CoroutineDispatchers
) : BaseLifecycleViewModel.ViewUpdateListener,
        KNDaldeRelInteractorDelegateProtocol {

    // Initializes the model with game sheet data.
    override fun init(daldeRelAction: KNDaldeRelAction,
                      daldeRelModel: KNDaldeRelModelProtocol,
                      drawAnnounceModel: KNDrawAnnounceModelProtocol?): Unit {

        // Mapping runs on the IO dispatcher inside the given scope, so cancelling that scope drops
        // a build that has not finished. Because this runs off the main thread, the result has to
        // be posted with postValue.
        scope.launch(dispatchers.ioDispatcher) {

            // Maps models
            val banner = daldeRelModel.toBannerDaldeRelModel(drawAnnounceModel)
            // The sticker and the replay stay null when the source has none. By contrast, name,
            // subname, the main title and the description are turned into empty strings by orEmpty
            // below.
            val sticker = daldeRelModel.daldeRelSticker?.toSticker()
            val name = daldeRelModel.daldeRelName
            val subname = daldeRelModel.daldeRelSubname
            val infos = daldeRelModel.toInfoModels()
            val infoCards = daldeRelModel.toInfoCardModels()
            val rulesTitle = daldeRelModel.daldeRelRulesTitle
            val descriptionTitle = daldeRelModel.daldeRelDescriptionTitle
            // Without rules title, the description title becomes the main title
            val h1 = rulesTitle ?: descriptionTitle
            // The second title is set only when a rules title exists. Rules "Rules" and
            // description "About" give h1 "Rules" and h2 "About". A null rules title gives h1
            // "About" and h2 null, so the description title is never shown twice.
            val h2 = rulesTitle?.let { descriptionTitle }
            val rules = daldeRelModel.daldeRelRulesContent
            val description = daldeRelModel.daldeRelDescriptionContent
            val sliders = daldeRelModel.daldeRelSlider.toSliderModels()
            val legals = daldeRelModel.toLegalsModel()
            val play = daldeRelModel.daldeRelPlay.toPlayModel()
            val replay = daldeRelModel.daldeRelVideoReplay?.toVideoReplayModel()
            val type = daldeRelModel.daldeRelGameCategory

            // Builds model
            val model = DaldeRelModel(
                banner = banner,
                sticker = sticker,
                name = name.orEmpty(),
                subName = subname.orEmpty(),
                info = infos,
                infoCard = infoCards,
                descriptionH1 = h1.orEmpty(),
                descriptionH2 = h2,
                descriptionH3 = rules,
                description = description.orEmpty(),
                slider = sliders,
                legals = legals,
                play = play,
                replay = replay,
                gameCategory = type
            )

            // Updates ready UI state
            uiState.postValue(UiModel.Ready(model))
        }
    }

    // On UI update request.
    override fun onUpdate() {
        // This only switches the state to Loading. Within this class, the state leaves Loading
        // only when init or error posts a new value.
        uiState.postValue(UiModel.Loading())
    }

    // Handles an error.
    override fun error(daldeRelAction: KNDaldeRelAction, model: KNErrorModelProtocol): Unit {

        // Maps error model
        when (val errorModel = model.toErrorModel(daldeRelAction)) {
            is ErrorModel.High -> uiState.postValue(UiModel.Error(errorModel))
            is ErrorModel.Transient -> errorEvents postConsumable errorModel
            else -> Unit
        }
    }

    // Redirects to Play Bingo.
    override fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String): Unit {

        // Creates event
        val event = RedirectionModel.PlayBingo(gameType, gameID, url)

        // Posts event
        redirectionEvents postConsumable event
    }

    // Redirects to Play Illiko.
    override fun goToPlayIlliko(gameType: KNGameTypeEnum, offerCode: String, gameCode: String, provider: String, url: String): Unit {
        // Only the URL reaches the redirection; the game type, offer code, game code and provider
        // are accepted but not used.
        val event = RedirectionModel.PlayIlliko(url)
        redirectionEvents postConsumable event
    }

    // Redirects to the collection.
    override fun goToCollection(url: String): Unit {
        // The collection link is sent as the same PlayIlliko redirection used above, carrying only
        // the URL.
        val event = RedirectionModel.PlayIlliko(url)
        redirectionEvents postConsumable event
    }

    // Redirects to Play.
    override fun goToPlayRTG(gameType: KNGameTypeEnum, mode: KNBetModeEnum, preference: KNBetPreferenceEnum): Unit {

        // Creates event
        val event = RedirectionModel.Play(gameType, mode, null, preference)

        // Posts event
        redirectionEvents postConsumable event
    }

    // Redirects to scan.
    override fun goToScan(): Unit {

        // Create event
        val event = RedirectionModel.Scan

        // Posts event
        redirectionEvents postConsumable event
    }

    // Redirects to transaction history.
    override fun goToTransactionHistory(falconName: String, provider: String, gameCode: String, offerCode: String): Unit {
        // Only falconName is forwarded; the provider, game code and offer code are not used in the
        // redirection.
        val event = RedirectionModel.TransactionHistory(falconName)
        redirectionEvents postConsumable event
    }

    // Redirects to video.
    override fun goToVideoReplay(url: String): Unit {
        // The replay URL is sent as a plain WebView redirection that carries only that URL.
        val event = RedirectionModel.WebView(url)
        redirectionEvents postConsumable event
    }

}
