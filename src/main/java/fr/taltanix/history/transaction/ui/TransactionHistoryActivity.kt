/*
 * Shows a Compose transaction history screen for the name passed in the "FALCON_NAME" intent
 * extra, and turns actions emitted by TransactionHistoryViewModel into navigation: home, back, or
 * starting authentication. onCreate may return early through redirectToCatalogIfNeeded. Otherwise
 * it injects dependencies, calls super, loads the history, sets the content, starts collecting
 * actions and attaches viewHost to AuthRequestViewModel.
 */
package fr.taltanix.history.transaction.ui

import app.account.nav.AccountNavigator
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth.viewmodel.AuthRequestViewModel
import app.navigation2.BaseActivity
import ip.WalletComponentProvider
import history.transaction.ui.TransactionHistoryScreen
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation2.startModule
import app.navigation.Origin
import purse.model.NavigationAction
import theme.AppTheme
import app.transaction.viewmodel.TransactionHistoryViewModel
import app.viewmodel4.MapViewModelFactory

class TransactionHistoryActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created lazily on first access, so viewModelFactory must already be injected by then; the
     * first access is in onCreate, after inject.
     */
    private val falconViewModel by viewModels<TransactionHistoryViewModel> { viewModelFactory }

    private val redirectionViewModel by viewModels<AuthRequestViewModel>()
    private lateinit var falconName: String

    /**
     * Gives AuthRequestViewModel the root view, host activity and lifecycle it needs; the auth
     * result itself is ignored.
     */
    private val viewHost: AuthRequestViewModel.View2 = object : AuthRequestViewModel.View2 {

        override fun showAuthResult(result: Boolean, data: Parcelable?) {
            // Nothing to do here
        }

        override val rootView: View
            get() = findContentView()

        override val hostActivity: FragmentActivity
            get() = this@TransactionHistoryActivity

        override val lifecycle: Lifecycle
            get() = this@TransactionHistoryActivity.lifecycle
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        if (redirectToCatalogIfNeeded(savedInstanceState)) return

        val component = applicationContext as WalletComponentProvider
        component.getWalletComponent().inject(this)

        super.onCreate(savedInstanceState)

        // A missing extra throws here, so onCreate never reaches setContent.
        falconName = intent.getStringExtra("FALCON_NAME")
            ?: throw Exception("falconName must be set")
        falconViewModel.initTransactionHistory(falconName)

        setContent {
            AppTheme {
                TransactionHistoryScreen(viewModel = falconViewModel)
            }
        }

        observeRedirectionEvents()
        bindView()
    }


    private fun handleRedirection(redirection: NavigationAction) {
        // Actions other than Purse, Back and Login are ignored.
        when (redirection) {
            NavigationAction.Purse -> navigateToHome()
            NavigationAction.Back -> navigateBack()
            NavigationAction.Login -> navigateToBet()
            else -> Unit
        }
    }

    private fun navigateToBet() {
        redirectionViewModel.startAuthentication(Origin.BET)
    }

    private fun navigateToHome() {
        startModule(this, AccountNavigator.paymentIntent(this))
    }

    private fun navigateBack() {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun observeRedirectionEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED; it is cancelled on stop
            // and restarted on the next start.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                falconViewModel.actions.collectLatest { redirection ->
                    handleRedirection(redirection)
                }
            }
        }
    }

    private fun bindView() {
        redirectionViewModel.attachView(viewHost)
    }

    /**
     * The non-null assertion throws if the decor view has no view with the android.R.id.content
     * id.
     */
    private fun findContentView(): View = window.decorView.findViewById<View>(android.R.id.content)!!
}
