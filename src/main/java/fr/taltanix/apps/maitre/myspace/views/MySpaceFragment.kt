/*
 * Hosts the my-space screen as a ComposeView whose content switches between a connected and a
 * disconnected screen according to the view model's UI state. User actions go to the view model
 * through onEvent, and it answers on two flows: WalletAction navigation events and a
 * privacy-policy flag. Both flows are collected only while the view is started. Each action
 * becomes either an Intent started here or a bottom sheet shown on the host activity. The injected
 * factory and deeplinkManager must be set in onAttach before the view model or any navigation is
 * used.
 */
package fr.taltanix.apps.maitre.myspace.views

import app.account.nav.AccountNavigator
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.banner.TextUIModel
import ui.base.ViewModelFragment
import app.ext2.showAsBottomSheet
import app.ui.component.blueButton
import deeplink.DeeplinkManager
import deeplink.WebViewIntentBuilder
import app.viewmodel4.MapViewModelFactory
import di.ServiceProvider
import myspace.uimodel.MySpaceWalletDetailUIModel
import myspace.uimodel.Effect as UIEvent
import myspace.uimodel.WalletAction
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import app.markers.ViewItemMarker
import app.navigation.Origin
import resources.R
import app.myspace.sections.MySpaceDisconnectedScreen
import app.myspace.sections.MySpaceConnectedScreen
import app.myspace.sections.WithdrawalDetails
import app.ui.text.TextComponent
import theme.AppTheme
import myspace.viewmodel.MySpaceUiState
import myspace.viewmodel.MySpaceViewModel

@ViewItemMarker
class MySpaceFragment : ViewModelFragment() {
    /**
     * Set by injectMySpaceFragment in onAttach. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Also injected in onAttach. Only the OpenEntry branch of showNavigation uses it.
     */
    lateinit var deeplinkManager: DeeplinkManager

    /**
     * The application must implement ServiceProvider or this cast throws. Injection has
     * to run here, before viewModel is first read, because the lazy factory lambda reads the
     * lateinit viewModelFactory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as ServiceProvider).service().injectMySpaceFragment(this)
    }

    /**
     * Lazy and fragment-scoped. The factory lambda runs only when no instance already exists for
     * this fragment, so the first read must come after onAttach.
     */
    private val viewModel by viewModels<MySpaceViewModel> { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The Compose tree is the whole view, and AppTheme wraps it. The bottom sheets below wrap
        // their content in AppTheme again because they are composed outside this view.
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MySpaceContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uses viewLifecycleOwner rather than the fragment, so collection ends with the view and
        // does not leak across view recreation.
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels both collectors when the view drops below STARTED and relaunches them on the
            // next start, so no navigation is performed while the screen is in the background.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.navigationFlow.collect { showNavigation(it) } }
                launch {
                    // Within one collection, equal consecutive values are dropped, so a repeated
                    // true opens only one sheet. A false value opens nothing and closes nothing.
                    viewModel.bottomSheetPrivacyPolicy.distinctUntilChanged().collectLatest { show ->
                        if (show) {
                            displayBottomSheetPrivacyPolicy()
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles navigation events triggered by the ViewModel.
     */
    private fun showNavigation(navigation: WalletAction) {
        // The when is used as an expression, so every WalletAction case must yield an Intent or
        // null. A null branch has already handled its action itself, by starting authentication or
        // by showing a sheet.
        val intent = when (navigation) {
            is WalletAction.OpenEntry -> {
                deeplinkManager.buildIntent(navigation.uri, navigation.title, requireContext())
            }

            WalletAction.Login -> {
                startAuthentication(Origin.MY_SPACE)
                null
            }
            WalletAction.Register -> {
                AccountNavigator.registerIntent(
                    requireContext()
                ).toIntent()
            }
            WalletAction.Payment -> {
                AccountNavigator.paymentIntent(requireContext()).toIntent()
            }
            is WalletAction.OpenWithdrawal -> {
                displayWithdrawalBottomSheet(navigation.walletDetails)
                null
            }
            is WalletAction.WebView -> {
                WebViewIntentBuilder(navigation.url).build(requireContext())
            }

            is WalletAction.OpenEntryBrowser -> {
                // Uri.parse does not validate the string. If no installed app handles the
                // resulting ACTION_VIEW intent, startActivity throws ActivityNotFoundException.
                val uri = Uri.parse(navigation.uri)
                Intent(Intent.ACTION_VIEW, uri)
            }
        }
        // Only non-null results are started, and every one of them gets the same boolean extra set
        // to true under that key.
        intent?.let {
            startActivity(
                it.putExtra(
                    "fr.taltanix.apps.maitre.mustDisplayCrossBtnKey",
                    true
                )
            )
        }
    }

    private fun displayWithdrawalBottomSheet(walletDetails: List<MySpaceWalletDetailUIModel>) {
        // Opens at full height with an empty onClose, so closing this sheet sends nothing back to
        // the view model.
        requireActivity().showAsBottomSheet(
            title = TextUIModel.Res.FormattedRes(R.string.my_space_withdrawal_title),
            onClose = {},
            fullHeight = true,
            content = {
                // Notifies the view model each time the sheet content is composed
                viewModel.onEvent(UIEvent.Navigation.OpenBalance)
                AppTheme {
                    WithdrawalSheetContent(walletDetails)
                }
            }
        )
    }

    private fun displayBottomSheetPrivacyPolicy() {
        // Unlike the withdrawal sheet, closing this one sends DisplayScreen to the view model.
        requireActivity().showAsBottomSheet(
            title = TextUIModel.Res.FormattedRes(R.string.my_space_privacy_policy_title),
            onClose = { viewModel.onEvent(UIEvent.DisplayScreen) },
            content = {
                AppTheme {
                    PrivacyPolicyContent()
                }
            }
        )
    }

    @Composable
    private fun MySpaceContent() {
        // collectAsStateWithLifecycle recomposes on each new state. Any state other than LoggedIn
        // or Guest renders nothing.
        when (val state = viewModel.uiState.collectAsStateWithLifecycle().value) {
            is MySpaceUiState.LoggedIn -> MySpaceConnectedScreen(viewModel::onEvent, state.uiModel)
            is MySpaceUiState.Guest -> MySpaceDisconnectedScreen(viewModel::onEvent, state.uiModel)
            else -> {}
        }
    }

    @Composable
    private fun PrivacyPolicyContent() {
        Column {
            TextComponent(
                text = stringResource(R.string.my_space_privacy_policy_text),
                color = colorResource(R.color.text_primary),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Only sends OpenPrivacyPolicy and does not dismiss the sheet. Any resulting
                // navigation comes back through navigationFlow.
                blueButton(stringResource(R.string.my_space_privacy_policy_button)) {
                    viewModel.onEvent(UIEvent.Navigation.OpenPrivacyPolicy)
                }
            }
        }
    }

    @Composable
    private fun WithdrawalSheetContent(walletDetails: List<MySpaceWalletDetailUIModel>) {
        // Passes the list through unchanged. An empty list still opens the sheet.
        WithdrawalDetails(walletDetails = walletDetails)
    }
}
