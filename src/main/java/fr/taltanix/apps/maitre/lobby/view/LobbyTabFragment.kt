/*
 * Shows one lobby's tiles in a fragment and lets LobbyTabViewModel drive it: after bind, the view
 * model's state calls back showLoading, showContent, showTiles, showError and
 * openRefineBottomSheet through LobbyView. Refine results arrive through an activity-scoped view
 * model and are applied only by the tab whose lobby matches. While the view is started, bingo
 * lobbies check for a limitation event, and ILLIKO lobbies forward risky-games scoring changes
 * when that feature is enabled.
 */
package fr.taltanix.apps.maitre.lobby.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.account.nav.AccountNavigator
import j00.commonComponent
import app.markers.ViewItemMarker
import app.product.BingoVariant
import app.routing.HostRouting
import app.ui.binding.ErrorPresenter
import app.ui.binding3.TilesBinding
import app.ui.contract.AppBarProvider
import app.ui.contract.SearchNavigator
import app.viewmodel4.MapViewModelFactory
import di.coreComponent
import contract.LobbyView
import oo.SportsComponentProvider
import lobby.viewmodel.LobbyBingoViewModel
import lobby.viewmodel.LobbyTabViewModel
import lobby.viewmodel.RiskyGamesViewModel
import refine.RefineResultViewModel
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel
import refine.ui.RefineFragment
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import ui.base.ViewModelFragment
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import obtevik.ObteVikLobbyItem
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@ViewItemMarker
class LobbyTabFragment : ViewModelFragment(), LobbyView {

    companion object {
        /**
         * The lobby is stored in the arguments Bundle through LobbyTabViewModel.putLobby, and
         * lobbyViewModel's factory reads those same arguments, so a tab must be created here to
         * know its lobby.
         */
        fun newInstance(lobby: Lobby): LobbyTabFragment {
            return LobbyTabFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            LobbyTabViewModel.putLobby(this, lobby)
                        }
                }
        }
    }

    /**
     * Filled by inject in onAttach; lobbyStateViewModel and bingoViewModel read it lazily, so they
     * must not be touched before attach.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private lateinit var viewToken: AppBarProvider.AppBar
    private lateinit var binding: TilesBinding

    /**
     * Built on first access from the fragment arguments and the context's components;
     * requireContext makes an access before attach throw.
     */
    private val lobbyViewModel: LobbyTabViewModel by viewModels {
        val context = requireContext()

        LobbyTabViewModel.createFactory(
            owner = this,
            arguments = arguments,
            coreComponent = context.coreComponent,
            commonComponent = commonComponent(context)
        )
    }

    /**
     * Activity-scoped, so every lobby tab in the activity observes the same refine result; the
     * lobby check in onViewCreated keeps other tabs from applying it.
     */
    private val redirectViewModel: RefineResultViewModel by activityViewModels()
    private val lobbyStateViewModel: RiskyGamesViewModel by viewModels { viewModelFactory }
    private val bingoViewModel: LobbyBingoViewModel by viewModels { viewModelFactory }

    /**
     * A retry hands the error back to the current state's handleError.
     */
    private val errorHandler = ErrorPresenter(onErrorRetry = { lobbyViewModel.getState().handleError(it) })
    /**
     * Null tile models are ignored; any other model is routed by the current state.
     */
    private val tileListener: (Any?) -> Unit = { model ->
        if (model != null) {
            lobbyViewModel.getState().onRouting(model)
        }
    }

    override val tilesController: SearchNavigator by lazy {
        HostRouting(this).navigator
    }

    /**
     * Stops the pull-to-refresh spinner so it does not keep spinning behind the error.
     */
    override fun showError(model: ErrorModel) {
        binding.swipeRefresh.isRefreshing = false
        errorHandler.show(model, binding.tiles, binding.errorLayer)
    }

    override fun openRefineBottomSheet(
        lobby: Lobby,
        type: KNDrupalWidgetCarouselTypeEnum,
        lobbyId: KNLobbyIdEnum
    ) {
        RefineFragment.newInstance(lobby, type, lobbyId)
            .show(childFragmentManager, "RefineBottomSheet")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The application exposes the lobby DI component
        (requireContext().applicationContext as SportsComponentProvider)
            .getSportsComponent()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and viewToken are lateinit and assigned only here, so the view callbacks that
        // read them need the view to exist.
        binding = TilesBinding.inflate(inflater, container, false)
        viewToken = AppBarProvider.AppBar()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached in onDestroy rather than onDestroyView, so the interactor outlives view
        // recreation.
        lobbyViewModel.detachInteractor()
    }

    override fun onResume() {
        super.onResume()
        // The limitation check runs again on each resume, only for bingo lobbies.
        if (lobbyViewModel.getLobbyType() == BingoVariant.BINGO) {
            bingoViewModel.checkAndDisplayLimitationView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.tiles.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // savedInstanceState is null on first creation and is passed through as is.
        binding.tiles.restoreState(savedInstanceState)

        lobbyViewModel.bind(viewLifecycleOwner, this)

        redirectViewModel.getResult()
            .observe(viewLifecycleOwner) { event ->
                if (event != null) {
                    // The payload must be a Validate; any other payload type makes this cast
                    // throw.
                    val result = event.payload as RefineRedirectionModel.Validate
                    if (result.lobby == lobbyViewModel.getLobby()) {
                        // The refine is applied only when consume() returns true, so an event
                        // already consumed is not applied again.
                        if (event.consume()) {
                            lobbyViewModel.getState().refine(result.games, result.type)
                        }
                    }
                }
            }

        binding.swipeRefresh.setOnRefreshListener { lobbyViewModel.getState().retry() }
        // The block runs once the view reaches STARTED and suspends while it is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            if (lobbyViewModel.getLobbyType() == BingoVariant.BINGO) {
                // first() suspends until the first emission; only a non-null event opens the
                // bet-limit-decrease screen.
                val limitationEvent = bingoViewModel.limitationEvents.first()
                if (limitationEvent != null) {
                    val intent = AccountNavigator.betLimitDecreaseIntent(requireContext()).toIntent()
                    requireActivity().startActivity(intent)
                }
            }

            if (lobbyStateViewModel.isRiskyGamesEnabled() &&
                lobbyViewModel.getLobbyType() == BingoVariant.ILLIKO
            ) {
                // collect does not return while the flow stays active, so it has to stay last in
                // the block; distinctUntilChanged drops repeated equal scores, so each change
                // triggers one update.
                lobbyStateViewModel.habitScoringChanged.distinctUntilChanged().collect {
                    lobbyViewModel.getState().onRiskyGamesUpdate()
                }
            }
        }
    }

    override fun getAppBar(): AppBarProvider.AppBar {
        return viewToken
    }

    override fun showObteVik(model: ObteVikLobbyModel) {
        // The lambda returns true only for ObteVikLobbyItem entries, which are the only items that
        // get the new model.
        binding.tiles.updateItems { item ->
            if (item is ObteVikLobbyItem) {
                item.setModel(model)
                true
            } else {
                false
            }
        }
    }

    /**
     * Re-enables pull-to-refresh, which showLoading turned off.
     */
    override fun showContent() {
        binding.errorLayer.showReady()
        binding.tiles.visibility = View.VISIBLE
        binding.swipeRefresh.isRefreshing = false
        binding.swipeRefresh.isEnabled = true
    }

    override fun showLoading() {
        binding.errorLayer.showLoading()
        binding.tiles.visibility = View.GONE
        binding.swipeRefresh.isEnabled = false
    }

    /**
     * The listener is passed with the models so that taps on these tiles route through the current
     * state.
     */
    override fun showTiles(models: List<Tileable>) {
        binding.tiles.visibility = View.VISIBLE
        binding.tiles.submitModels(models, tileListener)
    }
}
