/*
 * Hosts a Compose screen driven by JalroTraViewModel, feeding it the UI state and purse amount and
 * sending user events back through onEvent. Lifecycle callbacks also send events: onResume asks
 * for a data load, and onPause asks for a purse refresh and stops QR code refresh. Action events
 * from the view model are collected only while the activity is at least started. Each one becomes
 * navigation to a limit screen or to a web view for a URL.
 */
package fr.taltanix.account.jalrotra.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.nav.AccountNavigator
import app.ext2.setFullBrightness
import app.navigation2.BaseActivity
import app.navigation2.WebViewNavigator
import app.theme2.AppTheme
import app.viewmodel4.MapViewModelFactory
import account.jalrotra.JalroTraScreen
import jalrotra.navigation.NavigatorHost
import fdj.card.ui.CardLimitAction
import fdj.card.ui.CardAction as UIEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import jalrotra.viewmodel.JalroTraViewModel

class JalroTraActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Built lazily by the injected factory on first access, so viewModelFactory must be set before
     * viewModel is first read.
     */
    private val viewModel: JalroTraViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Stops here when redirectToCatalogIfNeeded returns true, so none of the setup below runs
        // for this instance.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as NavigatorHost).getNavigator3().openActivity(this)
        super.onCreate(savedInstanceState)
        setFullBrightness()
        // Lets the content draw behind the system bars instead of being inset by them.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Registered before setContent; collection itself waits until the lifecycle reaches
        // STARTED.
        observeRedirectionEvents()
        setContent {
            AppTheme {
                // The purse amount is null until the flow emits its first value.
                JalroTraScreen(
                    uiState = viewModel.observeUiState().collectAsStateWithLifecycle().value,
                    subtitle = viewModel.purseAmount.collectAsStateWithLifecycle(null).value,
                    onBackClick = { onBackPressedDispatcher.onBackPressed() },
                    onPurseClick = { startActivity(AccountNavigator.paymentIntent(this).toIntent()) },
                    onEvent = viewModel::onEvent
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onEvent(UIEvent.PurseRefreshAction)
        viewModel.onEvent(UIEvent.StopRefreshQrCodeAction)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onEvent(UIEvent.LoadDataAction)
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarted on the
            // next start, so redirections are never handled in the background.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels an unfinished handler when a newer action arrives; the
                // handlers here only start activities.
                viewModel.observeActions().collectLatest { redirection ->
                    handleRedirection(redirection)
                }
            }
        }
    }

    private fun handleRedirection(redirection: CardLimitAction) {
        // PaymentLimitAction goes to the payment limit intent, BetWeeklyLimitAction to the bet
        // limit intent, and OpenLimitUrlAction to a web view on its uri.
        when (redirection) {
            CardLimitAction.PaymentLimitAction -> openHomeActivity()
            CardLimitAction.BetWeeklyLimitAction -> openNextActivity()
            is CardLimitAction.OpenLimitUrlAction -> openUri(redirection.uri)
        }
    }

    private fun openNextActivity() {
        startModule(this, AccountNavigator.betLimitIntent(this))
    }

    private fun openHomeActivity() {
        startModule(this, AccountNavigator.paymentLimitIntent(this))
    }

    private fun openUri(uri: String) {
        val urlLauncherIntent = WebViewNavigator.createUrlActivity(this, uri)
        startModule(this, urlLauncherIntent)
    }
}
