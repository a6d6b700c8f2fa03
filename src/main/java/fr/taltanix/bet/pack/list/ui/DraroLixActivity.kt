/*
 * Shows a list screen driven by DraroLixViewModel and routes its navigation requests. onCreate may
 * stop early, or start a load, set the Compose content and begin collecting two view model flows.
 * ScreenContainer renders uiState as a loader, an error with retry, or the success screen, and
 * shows the purse amount as the header subtitle. While the activity is at least STARTED, payment
 * actions open the payment intent and all other events go to the slices redirection delegate.
 */
package fr.taltanix.bet.pack.list.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation2.BaseActivity
import bet.R
import app.drarolix.list.DraroLixViewModel
import app.ui.component.CatErrorComponent
import app.ui.component.LoaderComponent
import draw.PaymentAction
import draw.UiEvent
import draw.UiState
import bet.navigation.BetNavigatorProvider
import app.slices.RedirectionNavigator as SlicesRedirectionDelegate
import app.slices.RedirectionNavigatorFactory
import app.banner.LeftActionModel
import app.header.titleHeader
import app.icons.AppIcons
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import app.drarolix.list.screen.DraroLixSuccessScreen as show
import app.viewmodel4.MapViewModelFactory
import theme.AppTheme

/**
 * Bet packs list screen
 */
class DraroLixActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The factory lambda runs lazily on first access, so viewModelFactory must be set before
     * viewModel is first read in onCreate.
     */
    private val viewModel: DraroLixViewModel by viewModels { viewModelFactory }

    /**
     * Used both to handle view model events and to build banner UI events for the success screen.
     */
    private val slicesRedirectionDelegate: SlicesRedirectionDelegate by RedirectionNavigatorFactory.provide()

    /**
     * Set up activity
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, the rest of onCreate is skipped, including super.onCreate, the
        // load and the content setup.
        if (redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToDraroLix(this)
        super.onCreate(savedInstanceState)
        // Lay the content out behind the system bars
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // Runs on every onCreate, so a recreated activity, which keeps the same retained view
        // model, calls it again.
        viewModel.loadDraroLix()

        setContent {
            AppTheme {
                ScreenContainer(viewModel)
            }
        }
        observeRedirectionEvents()
    }

    /**
     * On Resume
     */
    override fun onResume() {
        super.onResume()
        // Sent on every return to the foreground, unlike loadDraroLix, which runs once per
        // creation.
        viewModel.onEvent(UiEvent.DisplayScreen)
    }

    /**
     * Only PaymentAction.Payment does anything; every other action is ignored.
     */
    private fun handleRedirection(redirection: PaymentAction) {
        when (redirection) {

            PaymentAction.Payment -> {
                startNextActivity()
            }

            else -> Unit
        }
    }

    private fun startNextActivity() {
        startActivity(AccountNavigator.paymentIntent(this).toIntent())
    }

    private fun observeRedirectionEvents() {
        with(lifecycleScope) {
            launch {
                // Both collectors are cancelled when the activity falls below STARTED and
                // relaunched when it returns, so no navigation runs while it is stopped.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    launch {
                        // filterNotNull drops null emissions, and collectLatest cancels a handler
                        // that is still running when a newer value arrives.
                        viewModel.navigationEvents.filterNotNull().collectLatest { redirection ->
                            handleRedirection(redirection)
                        }
                    }

                    launch {
                        viewModel.events.filterNotNull().collectLatest {
                            slicesRedirectionDelegate.handleRedirection(it)
                        }
                    }
                }
            }
        }
    }

    @Composable
    internal fun ScreenContainer(viewModel: DraroLixViewModel) {
        // The cast holds because this composable is only set as content of this activity; it lets
        // the back action finish it.
        val context = LocalContext.current as Activity
        // Null is the initial value, so the subtitle stays null until purseAmount first emits.
        val route = viewModel.purseAmount.collectAsStateWithLifecycle(null).value

        val leftActionModel = LeftActionModel(
            leftActionIcon = AppIcons.back,
            leftActionColor = AppTheme.textColors.primary,
        )

        val title: String = stringResource(id = R.string.bet_packs_title)
        titleHeader(
            title = title,
            subtitle = route,
            leftActionModel = leftActionModel,
            onBackClick = { context.finish() },
            onPurseClick = { viewModel.onEvent(UiEvent.PurseClick) },
            content = {
                when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
                    UiState.Loading -> LoaderComponent()
                    is UiState.Error -> Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The retry callback sends UiEvent.Retry, and a fresh uiState then moves
                        // the screen out of the error branch.
                        CatErrorComponent(error = state.uiModel) {
                            viewModel.onEvent(UiEvent.Retry)
                        }
                    }

                    is UiState.Success -> {
                        // show is the aliased DraroLixSuccessScreen; it gets the delegate's
                        // toRedirection as a function reference for banner events.
                        show(
                            viewModel = viewModel,
                            uiState = state,
                            createSlicesUIEventByBanner = slicesRedirectionDelegate::toRedirection,
                        )
                    }

                    else -> Unit
                }
            },
        )
    }
}
