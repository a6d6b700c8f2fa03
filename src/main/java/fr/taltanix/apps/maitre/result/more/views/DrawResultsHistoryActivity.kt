/*
 * Shows the draw results history for one game type inside a themed header whose subtitle is the
 * purse amount, and turns the view model's one-off effects into navigation. In onCreate it may
 * leave early, injects dependencies, starts collecting effects, reads the game type from the
 * launching intent, then sets the Compose content. That game type chooses the theme, is passed to
 * the history query and is reported in the screen-opened event. Clicks go to viewModel.onEvent,
 * and the view model answers through eventFlow.
 */
package fr.taltanix.apps.maitre.result.more.views

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.nav.AccountNavigator
import app.banner.LeftActionModel
import app.banner.rememberWindowSize
import app.header.titleHeader
import app.navigation2.BaseActivity
import app.theme2.AppTheme
import app.theme2.GameThemeProvider
import app.viewmodel4.MapViewModelFactory
import drawresults.DrawResultsHistoryScreen
import drawresults.history.viewmodel.DrawResultsHistoryViewModel
import draw.type.mapping.toStatsType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import gametheme.ProvideGameTheme
import app.icons.DesignIcons
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import model.UIEvent
import model.UiEffect
import rp.ResultsComponentProvider
import navigation2.startModule
import res.R
import telberex.DrawResultDetailsIntentFactory
import timber.log.Timber

class DrawResultsHistoryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var gameThemeProvider : GameThemeProvider

    /**
     * The viewModels delegate is lazy and reads viewModelFactory only on first access, so
     * injection must happen before anything touches viewModel.
     */
    private val viewModel : DrawResultsHistoryViewModel by viewModels {viewModelFactory}

    private lateinit var gameType: MainDrawGameType

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before injection and before super.onCreate runs.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as ResultsComponentProvider).getResultsComponent().inject(this)
        super.onCreate(savedInstanceState)

        lifecycleScope.launch {
            // Collection starts each time the activity reaches STARTED and is cancelled when it
            // stops, so effects are handled only while the screen is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    val drawResultsHistoryActivity = this@DrawResultsHistoryActivity
                    // collectLatest cancels the handling of an earlier effect when a newer one
                    // arrives.
                    viewModel.eventFlow.collectLatest {

                        when (it) {
                            UiEffect.NavigateToPayment -> {
                                startModule(this@DrawResultsHistoryActivity, AccountNavigator.paymentIntent(drawResultsHistoryActivity))
                            }
                            UiEffect.NavigateBack -> {
                                // Going through the dispatcher lets any registered back callbacks
                                // run before the default back behaviour.
                                onBackPressedDispatcher.onBackPressed()

                            }
                            is UiEffect.ShowDrawResultDetails -> {
                               // The details screen uses the game type and draw id carried by the
                               // effect, not the activity's own gameType.
                               startActivity(
                                    DrawResultDetailsIntentFactory.createDrawResultDetailsIntent(
                                        applicationContext,
                                        gameType = it.gameType,
                                        id = it.drawId).toIntent())
                            }
                        }
                    }
                }
            }
        }

        // An unknown enum name in the extra is logged and leaves the game type unset.
        intent.extras?.run {
            val value = getString("fr.taltanix.apps.maitre.result.more.views.EXTRA_GAME_TYPE")
            val type = if (value != null) {
                try {
                    // valueOf throws IllegalArgumentException for a name that matches no constant;
                    // the catch turns this into null.
                    MainDrawGameType.valueOf(value)
                } catch (e: Exception) {
                    val logger = Timber
                    logger.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        "fr.taltanix.apps.maitre.result.more.views.EXTRA_GAME_TYPE",
                        MainDrawGameType::class.java.name,
                        value
                    )
                    logger.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            } else {
                null
            }
            // gameType is assigned only when parsing gave a value, so a missing or bad extra
            // leaves it untouched.
            type?.let {
                gameType = it
            }
        }

        setContent {
            AppTheme {
                ProvideGameTheme(gameThemeProvider.getDrawGameTheme(gameType)) {
                    // purse is null until the purse flow first emits, and the header gets that
                    // null as its subtitle.
                    val purse by viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null)
                    titleHeader(
                        title = stringResource(R.string.draw_results_history_title),
                        subtitle = purse,
                        leftActionModel = LeftActionModel(
                            leftActionIcon = DesignIcons.back,
                            leftActionColor = AppTheme.textColors.primary
                        ),
                        onBackClick = { viewModel.onEvent(UIEvent.BackClicked) },
                        onPurseClick = { viewModel.onEvent(UIEvent.PurseClicked) }
                    ) {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            // fetchDrawResultsHistory is called from composition with the parsed
                            // gameType, and its result is handed to the screen as its UI state.
                            DrawResultsHistoryScreen(
                                uiState = viewModel.fetchDrawResultsHistory(gameType),
                                onEvent = viewModel::onEvent,
                                windowSize = rememberWindowSize()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen-opened event is sent on every resume, so it is reported again when the user
        // comes back from the details or payment screens.
        viewModel.onEvent(UIEvent.ScreenOpened(gameType.toStatsType()))
    }


}
