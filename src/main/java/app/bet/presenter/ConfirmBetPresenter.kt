/*
 * Turns callbacks from a bet-confirmation interactor into LiveData updates that a view model
 * observes. Screen state goes to uiState: Loading when the view updates, Ready once the confirm
 * model is mapped, and Error for high-severity errors. Navigation requests and help-layer content
 * go to redirectionEvents as one-shot consumable events, and transient errors go to errorEvents.
 * Mapping work runs in the injected scope on the IO dispatcher, so every update is posted rather
 * than set directly. init also allows the review prompt before the mapping starts.
 */
package app.bet.presenter

import androidx.lifecycle.MutableLiveData
import app.bet.mapper3.toConfirmModel
import app.ext.postConsumable
import app.help.HelpLayerMapper
import app.lifecycle.viewmodel.BaseLifecycleViewModel
import app.mapper.toErrorModel
import app.storage2.ReviewPrompter
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioInteractorDelegateProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.apps.maitre.bet.model.ConfirmModel
import fr.taltanix.apps.maitre.bet.model.ConfirmRedirectionModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.RedirectionModel
import fr.taltanix.apps.maitre.ui.base.model.UiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConfirmBetPresenter(
    private val uiState: MutableLiveData<UiModel<ConfirmModel>>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<ConfirmRedirectionModel>>,
    private val errorEvents: MutableLiveData<ConsumableEvent<ErrorModel.Transient>>,
    private val gameType: KNGameTypeEnum,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val reviewDataSource: ReviewPrompter
) : BaseLifecycleViewModel.ViewUpdateListener, KNCaldaRioInteractorDelegateProtocol {

    /**
     * Wraps a plain RedirectionModel in ConfirmRedirectionModel.Redirection, so screen
     * redirections share one event stream with the help-layer and history events.
     */
    private fun redirect(model: RedirectionModel) {
        redirectionEvents.postConsumable(ConfirmRedirectionModel.Redirection(model))
    }

    override fun onUpdate() {
        // Shows Loading until the next Ready or Error is posted; because LiveData posts can
        // coalesce, a quick Ready may replace this before it is ever observed.
        uiState.postValue(UiModel.Loading())
    }

    override fun displayHelpLayer(confirmExplanation: List<KNExplanationModel>) {
        // Help-layer mapping runs off the main thread and its result is posted from there, so a
        // cancelled scope drops the event.
        scope.launch(dispatchers.ioDispatcher) {
            val items = HelpLayerMapper.toHelpLayerModels(confirmExplanation, gameType)
            redirectionEvents.postConsumable(ConfirmRedirectionModel.HelpLayer(items))
        }
    }

    override fun error(
        confirmAction: KNCaldaRioAction,
        confirmErrorModel: KNErrorModelProtocol
    ) {
        // The mapped severity decides the channel: a High error replaces the whole screen state,
        // while a Transient one becomes a one-shot event, so it is not shown again when observers
        // re-subscribe. Any other kind is ignored.
        val error = confirmErrorModel.toErrorModel(confirmAction)
        when(error) {
            is ErrorModel.High -> {
                uiState.postValue(UiModel.Error(error))
            }
            is ErrorModel.Transient -> {
                errorEvents.postConsumable(error)
            }
            else -> {

            }
        }
    }

    override fun goToJalvaRelHistory() {
        redirectionEvents.postConsumable(ConfirmRedirectionModel.JalvaRelHistory)
    }

    override fun goToBetHistory() {
        redirectionEvents.postConsumable(ConfirmRedirectionModel.BetHistory)
    }

    override fun goToExternalUrl(url: String) {

    }

    override fun goToGamePresentation(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ) {
        redirect(RedirectionModel.GamePresentation(gameType, gameCode, offerCode, provider))
    }

    override fun goToPlayBingo(gameType: KNGameTypeEnum, gameID: String, url: String) {
        redirect(RedirectionModel.PlayBingo(gameType, gameID, url))
    }

    override fun goToPlayIlliko(
        gameType: KNGameTypeEnum,
        offerCode: String,
        gameCode: String,
        provider: String,
        url: String
    ) {
        redirect(RedirectionModel.PlayIlliko(url))
    }

    override fun goToPlayRTG(
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum,
        preference: KNBetPreferenceEnum
    ) {
        redirect(RedirectionModel.Play(gameType, mode, null, preference))
    }

    override fun goToWebview(url: String) {
        redirect(RedirectionModel.WebView(url))
    }

    override fun init(
        confirmAction: KNCaldaRioAction,
        confirmModel: KNCaldaRioModelProtocol
    ) {
        // Runs synchronously, before the launch, so the review prompt is allowed even if the
        // coroutine below never finishes.
        reviewDataSource.allowReview()
        scope.launch(dispatchers.ioDispatcher) {
            // The conversion runs on the IO dispatcher, and Ready is posted only after it
            // completes.
            val items = confirmModel.toConfirmModel()
            uiState.postValue(UiModel.Ready(items))
        }
    }

}
