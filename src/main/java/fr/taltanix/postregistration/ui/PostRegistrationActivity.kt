/*
 * Hosts the post-registration screen: it injects its dependencies, builds a view model through the
 * injected factory, and renders a Compose screen whose body depends on the view model's game
 * state. The view model is driven in two directions. User clicks and screen displays go in as
 * events, and navigation effects come back out on a flow. Each navigation effect opens another
 * module and then finishes this activity. Loading starts only after the effect collector and the
 * UI are set up.
 */
package fr.taltanix.postregistration.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import postregistration.banner.PostRegistrationBannerCatalogContentComponent
import postregistration.banner.PostRegistrationBannerGameContentComponent
import app.bet.navigation.BetLegacyIntents
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.navigation2.BaseActivity
import app.viewmodel4.MapViewModelFactory
import e90.PostRegistrationComponentProvider
import games.catalog2.TalraRixModule
import gametype.toKNGameType
import javax.inject.Inject
import postregistration2.PostRegistrationBannerEvent
import postregistration2.PostRegistrationNavigation
import postregistration2.PostRegistrationState
import postregistration2.PostRegistrationUiState
import navigation2.startModule
import postregistration.ui.PostRegistrationScreen
import app.theme2.FdjTheme
import app.theme2.GameColors
import app.ext2.finishAndAnimateToBottom
import app.postregistration.PostRegistrationViewModel2 as PostRegistrationViewModel

class PostRegistrationActivity : BaseActivity() {

    /**
     * The view model is created lazily on first access, so the factory must already be injected by
     * then; onCreate injects before anything touches it.
     */
    private val viewModel: PostRegistrationViewModel by viewModels { viewModelFactory }
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops here: no injection, super call, collector or
        // content setup happens.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as PostRegistrationComponentProvider).getPostRegistrationComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Collection pauses while the lifecycle is below STARTED, so navigation effects are only
        // acted on while the activity is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.effectsFlow.collect { navigateTo ->
                when (navigateTo) {
                    // Each branch starts the target and then calls finish(), so this screen is
                    // left off the back stack.
                    PostRegistrationNavigation.TalraRix -> {
                        startModule(TalraRixModule.activityModule(this@PostRegistrationActivity))
                        finish()
                    }

                    is PostRegistrationNavigation.OpenGame -> {
                        // The game type carried by the effect is converted with toKNGameType()
                        // before the legacy intent is built.
                        val intent = BetLegacyIntents.createLegacyIntent(
                            this@PostRegistrationActivity,
                            navigateTo.gameType.toKNGameType()
                        )
                        startModule(intent)
                        finish()
                    }
                }
            }
        }

        setContent {
            FdjTheme {
                val color = GameColors.Instance.toneU
                val systemUiController = rememberSystemUiController()
                // Applies the screen color to the system bars after each successful composition
                val updateSystemBarsColor = remember(systemUiController, color) {
                    { systemUiController.setSystemBarsColor(color) }
                }
                // SideEffect runs after every successful composition, and remember keeps the same
                // lambda until the controller or the color changes.
                SideEffect(updateSystemBarsColor)
                // The collected value is re-read on every recomposition, so the content below
                // follows the latest state.
                val state = viewModel.gameStateFlow.collectAsStateWithLifecycle().value

                PostRegistrationScreen(
                    color = color,
                    onClose = this@PostRegistrationActivity::finishAndAnimateToBottom,
                    content = getPostRegistrationContent(state),
                )
            }
        }
        viewModel.loadGame()
    }

    /**
     * Success maps to a game banner and Error maps to a catalog banner. Every other ui state
     * yields null, so no content lambda is passed.
     */
    private fun getPostRegistrationContent(state: PostRegistrationState): (@Composable ColumnScope.() -> Unit)? =
        when (state.uiState) {
            is PostRegistrationUiState.Success -> {
                {
                    // This runs inside the composable lambda, and the enclosing when branch
                    // guarantees that the captured state is Success.
                    val bannerGame = (state.uiState as PostRegistrationUiState.Success).model
                    PostRegistrationBannerGameContentComponent(
                        bannerGame,
                        onBannerGameClick = { gameType ->
                            viewModel.onEvent(
                                PostRegistrationBannerEvent.BannerGameClick(
                                    gameType = gameType,
                                    trackingData = bannerGame.game.trackingData
                                )
                            )
                        }
                    )
                }
            }

            is PostRegistrationUiState.Error -> {
                {
                    PostRegistrationBannerCatalogContentComponent(
                        onDefaultCardClick = {
                            viewModel.onEvent(
                                PostRegistrationBannerEvent.CatalogBannerClick
                            )
                        }
                    )
                }
            }

            else -> null
        }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the background, not only on the first
        // display.
        viewModel.onEvent(PostRegistrationBannerEvent.DisplayScreen)
    }
}
