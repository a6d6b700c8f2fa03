/*
 * Shows the screen that follows a registration, built from the view model's ui state: a game
 * banner on success and a catalog banner on error. onCreate configures the activity, starts
 * lifecycle-bound collectors for two event flows that navigate away and then finish the activity,
 * sets the Compose content and finally asks the view model to load the game. Banner actions go to
 * the view model as events, and the flows bring them back as navigation.
 */
package fr.taltanix.postregistration.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import games.catalog2.TalraRixModule
import app.home.action.ClickAction
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import postregistration.banner.PostRegistrationBannerCatalogContentComponent
import postregistration.banner.PostRegistrationBannerGameDynamicContent
import app.ext2.finishAndAnimateToBottom
import app.viewmodel4.MapViewModelFactory
import app.slices.RedirectionNavigatorFactory
import app.postregistration.ui.DynamicContentConfiguratorProvider
import gametype.toKNGameType
import java.time.OffsetDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import app.bet.navigation.BetRoutingIntents
import postregistration.ui.PostRegistrationScreen
import postregistration2.PostRegistrationBannerEvent
import postregistration2.PostRegistrationNavigation
import postregistration2.PostRegistrationState
import postregistration2.PostRegistrationUiState
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.postregistration.PostRegistrationViewModel

/**
 * Activité affichée après une inscription
 */
class PostRegistrationDynamicContentActivity : BaseActivity() {
    /**
     * Must be injected before viewModel is first read, because the viewModels delegate only asks
     * for the factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    private val viewModel: PostRegistrationViewModel by viewModels {
        viewModelFactory
    }
    /**
     * Shared by the banner click mapping and the handling of viewModel.events, so both kinds of
     * redirection use the same delegate.
     */
    private val slicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    // En cas d'erreur, on affiche la bannière du catalogue
    private fun getPostRegistrationContent(
        liveState: PostRegistrationState,
        currentDate: OffsetDateTime?,
    ): (@Composable ColumnScope.() -> Unit)? = when (liveState.uiState) {
        is PostRegistrationUiState.Success -> {
            {
                // On success, remainingTime yields null when either endAt or the current date is
                // null. A click whose redirection maps to null sends no event.
                PostRegistrationBannerGameDynamicContent(
                    model = (liveState.uiState as PostRegistrationUiState.Success).model,
                    remainingTime = { countdownUIModel ->
                        countdownUIModel.endAt?.let { endAt ->
                            currentDate?.let { viewModel.computeCountdown(it, endAt) }
                        }
                    },
                    onBannerClick = { banner, redirectionType ->
                        slicesRedirectionDelegate.toRedirection(
                            banner,
                            redirectionType
                        )?.let { viewModel.onEvent(it) }
                    },
                    onBannerDisplay = { trackingData -> viewModel.onEvent(ClickAction.DisplayBanner(trackingData)) },
                    mediaSourceFactory = viewModel.mediaSourceFactory
                )
            }
        }

        is PostRegistrationUiState.Error -> {
            {
                // On error the catalog banner is the fallback. Any other ui state gives null
                // content.
                PostRegistrationBannerCatalogContentComponent(
                    onDefaultCardClick = {
                        viewModel.onEvent(PostRegistrationBannerEvent.CatalogBannerClick)
                    }
                )
            }
        }

        else -> null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A true result ends onCreate here, so no configuration, collectors, content or loading
        // happen.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as DynamicContentConfiguratorProvider).getDynamicContentConfigurator().configure(this)

        super.onCreate(savedInstanceState)
        // observe les events qui ferme l'activité (une redirection vers une autre activité,.. )
        lifecycleScope.launch {
            // The collectors run only while the activity is at least STARTED. They are cancelled
            // on stop and relaunched on the next start, so no navigation happens in the
            // background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each flow gets its own child coroutine, because collect suspends and a second
                // collect in the same coroutine would never start.
                launch {
                    viewModel.events3.collect { event ->
                        when (event) {
                            PostRegistrationNavigation.TalraRix -> {
                                startModule(
                                    this@PostRegistrationDynamicContentActivity,
                                    TalraRixModule.activityModule(
                                        this@PostRegistrationDynamicContentActivity
                                    )
                                )
                                // Finishing right after starting the module keeps this screen out
                                // of the back stack.
                                finish()
                            }

                            is PostRegistrationNavigation.OpenGame -> {
                                // The game type is converted with toKNGameType before the routing
                                // intent is built.
                                startModule(
                                    this@PostRegistrationDynamicContentActivity,
                                    BetRoutingIntents.createIntent(this@PostRegistrationDynamicContentActivity, event.gameType.toKNGameType())
                                )
                                finish()
                            }
                        }
                    }
                }
                launch {
                    // collectLatest cancels the block for an earlier action if a new one arrives
                    // before it completes. finish is called after every handled action, whatever
                    // the redirection did.
                    viewModel.events.collectLatest { action ->
                        slicesRedirectionDelegate.handleRedirection(action)
                        finish()
                    }
                }
            }
        }
        setContent {
            FdjTheme {
                // The same color goes to the system bars and to the screen, so both stay in the
                // same tone.
                val color = GameColors.Instance.toneU
                // Applique la couleur de l'écran aux barres système
                val systemUiController = rememberSystemUiController()
                // SideEffect runs after each successful composition, so the bar color is applied
                // again whenever this scope recomposes.
                SideEffect {
                    systemUiController.setSystemBarsColor(color)
                }

                // Each new date recomposes the content and recomputes the countdown through
                // remainingTime.
                val currentDateResource = viewModel.currentDateFlow.collectAsStateWithLifecycle().value
                val liveState = viewModel.uiState.collectAsStateWithLifecycle().value
                PostRegistrationScreen(
                    color = color,
                    onClose = this@PostRegistrationDynamicContentActivity::finishAndAnimateToBottom,
                    content = getPostRegistrationContent(liveState, currentDateResource)
                )
            }
        }
        // Called after setContent. The screen shows whatever state is current until loading
        // updates uiState.
        viewModel.loadGame()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from another app, so one activity instance can
        // report it several times.
        viewModel.onEvent(PostRegistrationBannerEvent.DisplayScreen)
    }

}
