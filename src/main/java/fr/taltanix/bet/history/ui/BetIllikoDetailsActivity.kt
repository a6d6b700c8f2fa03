/*
 * Shows the details of one Illiko bet in a Compose screen whose header and system bar colors
 * follow the scroll position. On creation, the activity reads the bet parameters from its intent
 * and hands them to the view model. It then starts collecting the view model's effects into a
 * NavigationEventCollector and composes the screen. Clicks become Destination events sent to the
 * view model, and the collector turns the emitted links into activity launches. Each resume
 * reports the screen for tracking.
 */
package fr.taltanix.bet.history.ui

import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.bet2.Destination
import bet.navigation.BetNavigatorProvider
import app.ext2.finishAndAnimateToBottom
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import app.navigation2.BaseActivity
import bet.history.illiko.BetIllikoDetailsScreen
import app.ui.state.BetIllikoDetailsViewModel
import theme.AppTheme
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.viewmodel4.MapViewModelFactory
import javax.inject.Inject

class BetIllikoDetailsActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * The factory is read lazily on first access of viewModel, so injection must have set
     * viewModelFactory before onCreate uses the view model, or the lateinit read throws.
     */
    private val viewModel: BetIllikoDetailsViewModel by viewModels(
        factoryProducer = { viewModelFactory },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true the method ends here, so none of the steps below run,
        // super.onCreate included.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToBetIllikoDetails(this)
        super.onCreate(savedInstanceState)
        // Lets content lay out under the status and navigation bars, which is why the header color
        // is also pushed to the status bar below.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        // A missing extra stops creation with an exception instead of showing the screen without
        // parameters.
        val parameters = intent
            .getParcelableExtra<BetIllikoParameters>("fr.taltanix.bet.history.ui.EXTRA_DETAILS")
            ?: throw Exception("type must be set")
        viewModel.loadParameters(parameters)
        // launchWhenStarted suspends collection while the activity is below STARTED, so navigation
        // effects are handled only while it is started.
        lifecycleScope.launchWhenStarted {
            viewModel.observeEffects().collect(NavigationEventCollector(this@BetIllikoDetailsActivity))
        }
        setContent {
            AppTheme {

                val scrollState = rememberScrollState()
                val systemUiController = rememberSystemUiController()

                // The scrolled colors come from ThemedColor pairs resolved in this composition;
                // the navigation bar color does not depend on scroll at all.
                val scrolledHeaderColor = ThemedColor(GameColors.surface, GameColors.surfaceDark).get()
                val scrolledContentColor = ThemedColor(GameColors.onSurface, GameColors.surface).get()
                val navigationBarColor = ThemedColor(GameColors.surface, GameColors.surfaceDark).get()

                // Up to this scroll offset the header keeps its top colors and stays flat
                val headerBackgroundColor = if (scrollState.value <= 522) {
                    GameColors.illikoHeader
                } else {
                    scrolledHeaderColor
                }

                // Uses the same threshold as the background so content contrast switches with it:
                // at offset 522 the header is still illikoHeader with surface content, at 523 both
                // take the scrolled colors.
                val onHeaderBackgroundColor = if (scrollState.value <= 522) {
                    GameColors.surface
                } else {
                    scrolledContentColor
                }

                // Elevation jumps from 0 to 8 dp on the first offset past the threshold; .value
                // below passes it on as the plain Float 8f or 0f.
                val headerElevation = (if (scrollState.value > 522) 8 else 0).dp

                // SideEffect runs after each successful recomposition, so the status bar follows
                // the header color whenever scrolling crosses the threshold.
                SideEffect {
                    systemUiController.setStatusBarColor(headerBackgroundColor)
                    systemUiController.setNavigationBarColor(navigationBarColor)
                }

                // Back finishes the activity with the bottom animation; the other three callbacks
                // only send a Destination event to the view model, leaving any launch to the
                // effect collector.
                BetIllikoDetailsScreen(
                    viewModel = viewModel,
                    scrollState = scrollState,
                    backgroundColor = headerBackgroundColor,
                    accentColor = onHeaderBackgroundColor,
                    elevation = headerElevation.value,
                    onBackClick = this@BetIllikoDetailsActivity::finishAndAnimateToBottom,
                    onPurseClick = {
                        viewModel.onEvent(event = Destination.Purse)
                    },
                    onUrlClick = {
                        viewModel.onEvent(event = Destination.Contact)
                    },
                    onReplayClick = {
                        viewModel.onEvent(Destination.Replay)
                    },
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from a launched screen reports this screen again.
        viewModel.trackScreen()
    }
}
