/*
 * Shows the privacy and cookies screen as a Compose layout and turns the view model's events into
 * navigation. onCreate binds dependencies, starts collecting the view model's event flow, and then
 * sets the Compose content. The UI reads its links, consent id and items from the same view model,
 * and sends consent-id copies back to this activity's clipboard helper. Each onResume sends a
 * DisplayScreen action to the view model. A Success event ends the screen with RESULT_OK.
 */
package fr.taltanix.privacy.view

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import ui.base.ViewModelActivity
import app.privacy.view.PrivacyCookiesComponent
import javax.inject.Inject
import privacy3.PrivacyBinderProvider
import app.privacy.PrivacyExemptionComponent
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.privacy.R
import navigation2.startModule
import consent2.LaunchResult
import consent2.PrivacyAction
import app.navigation2.WebViewNavigator
import theme.AppTheme
import app.privacy.viewmodel.PrivacyCookiesViewModel

/**
 * App bar privacy + cookies screen.
 */
class PrivacyCookiesActivity : ViewModelActivity() {

    /**
     * Must be assigned before viewModel is first read, because the viewModels delegate only asks
     * for the factory on its first access.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Created lazily; the first reads happen in the event collector and the composable, both set
     * up after bindCookies in onCreate.
     */
    private val viewModel: PrivacyCookiesViewModel by viewModels { viewModelFactory }

    /**
     * Opens the link in the in-app web view.
     *
     * @param url the link to open
     */
    private fun openUrl(
        url: String
    ) {
        // Builds the navigator's target, converts it to an Intent, and adds a boolean extra set to
        // true before launch.
        val intent = WebViewNavigator.createUrlActivity(
            context = this,
            url = url,
        ).toIntent()
            .putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
        startActivity(intent)
    }

    /**
     * Copies given consent id to clipboard.
     *
     * @param consentId the consent id
     */
    private fun copyToClipboard(
        consentId: String,
    ) {
        // The safe cast gives null if the service is missing or has another type, so no clip is
        // written and no toast is shown.
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard != null) {
            // The consent id serves as both the clip label and the copied text.
            val clip = ClipData.newPlainText(consentId, consentId)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this, R.string.privacy_preferences_copied_to_clipboard, Toast.LENGTH_LONG)
                .show()
        }
    }

    /**
     * Opens the help page.
     */
    private fun openHelpPage() {
        this.startModule(PrivacyExemptionComponent.buildActivity(this))
    }

    /**
     * Privacy cookies screen content, wrapped in [AppTheme].
     */
    @Composable
    private fun PrivacyCookiesContent() {
        AppTheme {
            // The Close button in the top bar calls finish() without setting a result.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(text = stringResource(id = R.string.privacy_cookies_title))
                        },
                        navigationIcon = {
                            IconButton(onClick = { finish() }) {
                                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                            }
                        },
                        backgroundColor = colorResource(id = R.color.privacy_top_bar_background)
                    )
                },
                content = { innerPadding ->
                    val scrollState = rememberScrollState()
                    Column(
                        modifier = Modifier
                            .verticalScroll(scrollState)
                            .padding(innerPadding),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // getPrivacyItems is called again each time this block recomposes, using
                        // the current composition's context.
                        PrivacyCookiesComponent(
                            privacyCookies = viewModel.getPrivacyItems(LocalContext.current),
                            privacyPolicyLink = viewModel.privacyPolicyUrl,
                            privacyPartnersLink = viewModel.partnersUrl,
                            consentId = viewModel.privacyConsentId,
                            onCopyConsentId = { copyToClipboard(it) },
                            privacyCookiesViewModel = viewModel
                        )
                    }
                },
            )
        }
    }

    /**
     * Activity launched. Manages result and events with viewModel.
     * @param savedInstanceState the state to be restored
     */
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        // When this returns true, onCreate stops before binding, before super.onCreate, and before
        // any event collection or content is set.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }
        (applicationContext as PrivacyBinderProvider).getViewBinder().bindCookies(this)
        // Runs the base class setup.
        super.onCreate(savedInstanceState)
        // Collection runs only while the activity is at least started, so events are handled only
        // when the screen is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow
                .collect { event ->
                    when (event) {
                        is LaunchResult.LaunchWebView -> {
                            openUrl(event.url)
                        }
                        LaunchResult.Success -> {
                            // Reports success to the caller before closing.
                            setResult(RESULT_OK)
                            finish()
                        }
                        LaunchResult.LaunchPrivacyExemption -> {
                            openHelpPage()
                        }
                    }
                }
        }
        // The content is set after the collector is launched, so events raised from the UI already
        // have a consumer.
        setContent { PrivacyCookiesContent() }
    }

    /***
     * Triggers a [DisplayScreen][PrivacyAction.DisplayScreen] event in the associated [viewModel]
     */
    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return from the web view or the help page.
        viewModel.handleEvent(PrivacyAction.DisplayScreen)
    }

}
