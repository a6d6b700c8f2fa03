/*
 * Presenter for the refine screen that turns a lobby refine model into UI state and redirection
 * events, reporting through two LiveData objects it is given. init reads the title, sort, filter
 * sections, reset and validation from the model on the IO dispatcher, maps them into one
 * RefineModel, and posts it to uiState. validateSelection runs on its own and posts a Validate
 * redirection that carries the lobby given at construction. The caller owns the LiveData objects
 * and the coroutine scope.
 */
package refine.presenter

import androidx.lifecycle.MutableLiveData

import app.ext.postConsumable

import core.dispatchers.CoroutineDispatchers

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineInteractorDelegateProtocol
import fr.taltanix.appfdj.common.lobby.model.KNGameRefineModelProtocol
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.refine.models.RefineModel
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import refine.mapper.GameRefineFilterMapper
import refine.mapper.GameRefineSortMapper
import refine.mapper.RefineValidationMapper

import contract.RefineContract.ViewUpdateListener

class RefinePresenter(
    private val uiState: MutableLiveData<RefineModel>,
    private val redirectionEvents: MutableLiveData<ConsumableEvent<RefineRedirectionModel>>,
    private val lobby: Lobby,
    private val scope: CoroutineScope,
    private val dispatchers: CoroutineDispatchers
) : ViewUpdateListener, KNLobbyRefineInteractorDelegateProtocol {

    override fun onUpdate() {
    }

    override fun init(lobbyRefineModel: KNGameRefineModelProtocol) {
        // The whole mapping runs inside the caller's scope on the IO dispatcher, so the result is
        // handed over with postValue, because setValue may only be called on the main thread.
        scope.launch(dispatchers.ioDispatcher) {
            val gameRefineTitle = lobbyRefineModel.getGameRefineTitle()
            // sort entry first, then one entry per filter section
            val sortGameRefine = listOf(GameRefineSortMapper.map(lobbyRefineModel.getGameRefineSort()))
            val gameFiltersGameRefine = lobbyRefineModel.getGameRefineFilters().map { section ->
                GameRefineFilterMapper.map(section)
            }
            // The sort entry is always at index 0; with three filter sections, items holds four
            // entries, the sort entry followed by the three filters in model order.
            val gameRefineFilters = sortGameRefine + gameFiltersGameRefine

            val gameRefineReset = lobbyRefineModel.getGameRefineReset()

            val gameRefineValidation = lobbyRefineModel.getGameRefineValidation().let { validation ->
                RefineValidationMapper.map(validation)
            }

            uiState.postValue(
                RefineModel(
                    title = gameRefineTitle,
                    items = gameRefineFilters,
                    reset = gameRefineReset,
                    button = gameRefineValidation
                )
            )
        }
    }

    override fun updateObteVik(obteVikAmount: Float) {
    }

    override fun validateSelection(games: List<String>, type: KNDrupalWidgetCarouselTypeEnum) {
        // The chosen game ids and carousel type are joined with the constructor's lobby into a
        // Validate redirection and posted to redirectionEvents; uiState is not touched here.
        redirectionEvents.postConsumable(RefineRedirectionModel.Validate(games, lobby, type))
    }
}
