/*
 * Hosts a confirmation screen built with Compose: it reads a screen parameter from the launching
 * intent, hands it to a view model, and renders the UI from the view model's state flows. The view
 * model is set up and told the screen is shown before content is set. Navigation events from the
 * view model are collected only while the activity is started. Each event opens either the account
 * payment screen or the history module.
 */
package fr.taltanix.bet.pack.confirm.ui

import app.account.nav.AccountNavigator
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.banner.LeftActionModel
import app.navigation2.BaseActivity
import app.caldario.ObvoDorViewModel
import app.viewmodel4.MapViewModelFactory
import bet.navigation.BetNavigatorProvider
import app.bets.confirm.ObvoDorDestination
import app.bets.confirm.ObvoDorEvent as UIEvent
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter
import app.header.titleHeader
import history.HistoryActivityFactory.createHistoryActivity
import app.icons.AppIcons
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import scaffold.ConfirmBetsScaffold
import bet.confirm.screen.ObvoDorScreen
import theme.AppTheme
import javax.inject.Inject

class ObvoDorActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Built lazily through the injected factory, so it must not be read before the navigator call
     * in onCreate has run.
     */
    private val viewModel: ObvoDorViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {

        // When this returns true, setup stops here: no navigator call, no view model use, no
        // content and no event observer.
        if(redirectToCatalogIfNeeded(savedInstanceState)) {
            return
        }
        /** inject dependencies */
        (applicationContext as BetNavigatorProvider).getBetNavigator().navigateToObvoDor(this)

        // The parameter read below uses the typed getParcelableExtra on API 33 and later and a
        // safe cast on older versions, so a missing or wrongly typed extra reaches
        // setScreenParameter as null.
        super.onCreate(savedInstanceState)

        /** set the screen parameter */
        viewModel.setScreenParameter(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                intent.getParcelableExtra("fr.taltanix.bet.pack.confirm.ui.PARAMETER",
                    ObvoDorScreenParameter::class.java)
            else
                intent.getParcelableExtra<Parcelable>("fr.taltanix.bet.pack.confirm.ui.PARAMETER") as? ObvoDorScreenParameter
        )

        /** init the view model */
        viewModel.initUIModel()

        /** report the screen display */
        viewModel.onEvent(UIEvent.DisplayScreen)

        // Set after initUIModel and the DisplayScreen event, so the first composition sees an
        // initialised view model.
        setContent {
            AppTheme {
                ScreenContainer(viewModel)
            }
        }

        /** observe on redirection events */
        observeRedirectionEvents()
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ScreenContainer(viewModel: ObvoDorViewModel) {
        // Nothing is drawn while the purse state is null; the whole scaffold appears once a
        // non-null purse is emitted.
        val purse = viewModel.purseState.collectAsStateWithLifecycle().value
        purse?.let {
            // The activity is taken from the composition context so the header's back action can
            // finish it.
            val activity = LocalContext.current as Activity
            val scaffoldState = rememberBottomSheetScaffoldState()
            val coroutineScope = rememberCoroutineScope()
            val uiModel = viewModel.uiModel.collectAsStateWithLifecycle().value

            ConfirmBetsScaffold(
                coroutineScope,
                scaffoldState,
                uiModel,
            ) {
                // Starts as null, so the header subtitle has no amount until the purse amount flow
                // first emits.
                val amount = viewModel.purseAmount.collectAsStateWithLifecycle(initialValue = null).value
                val leftAction =
                    LeftActionModel(AppIcons.back, app.theme2.AppTheme.textColors.primary)
                titleHeader(
                    title = it.headerTitle.asString(),
                    subtitle = amount,
                    leftActionModel = leftAction,
                    onBackClick = {
                        activity.finish()
                    },
                    onPurseClick = {
                        viewModel.onEvent(UIEvent.PurseClick)
                    },
                ) {
                    // Receives the same scope and sheet state as the scaffold, so both act on one
                    // bottom sheet; user actions go back through onEvent.
                    ObvoDorScreen(
                        coroutineScope,
                        scaffoldState,
                        viewModel,
                        purse,
                        viewModel::onEvent
                    )
                }
            }
        }
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection stops below STARTED and begins again on each start, so events are not
            // dispatched while the activity is in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished dispatch when a newer event arrives.
                viewModel.events.collectLatest { redirection ->
                    dispatchRedirection(redirection)
                }
            }
        }
    }

    private fun dispatchRedirection(redirection: ObvoDorDestination) {
        when (redirection) {
            ObvoDorDestination.Payment -> openNextScreen()
            ObvoDorDestination.SolviVex -> showMessage()
        }
    }

    private fun openNextScreen() {
        startActivity(AccountNavigator.paymentIntent(this).toIntent())
    }

    private fun showMessage() {
        this.startModule(createHistoryActivity(this))
    }
}
