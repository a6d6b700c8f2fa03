/*
 * Hosts the privacy consent entry screen: the view model's uiState drives navigation, while the
 * Compose content shows the privacy and partner links and sends user actions to the same view
 * model. On each resume the activity sends DisplayScreen to the view model. The effects that come
 * back either launch the cookie consent activity for a result, open a URL in an in-app web view,
 * or close the screen. A consent result of RESULT_OK also finishes the activity.
 */
package fr.taltanix.privacy.view

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ext2.closeActivity
import app.markers.ViewItemMarker
import app.navigation2.BaseActivity
import app.navigation2.WebViewNavigator
import app.privacy.PrivacyCookiesComponent
import app.privacy.TransitionAnimation
import app.privacy.view.PrivacyInitComponent
import app.privacy.viewmodel.PrivacyInitViewModel
import app.theme2.FdjTheme
import app.viewmodel4.MapViewModelFactory
import consent2.ConsentEffect
import consent2.LaunchEffect
import privacy3.PrivacyBinderProvider
import javax.inject.Inject

@ViewItemMarker
class PrivacyInitActivity : BaseActivity() {
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel by viewModels<PrivacyInitViewModel> {
        viewModelFactory
    }

    /**
     * Registered in a property initializer so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleConsentResult(result = result)
        }

    private fun launchPrivacyConsent() {
        val intent =
            PrivacyCookiesComponent
                .buildActivity(context = this)
                .toIntent()
        launcher.launch(intent)
    }

    private fun openUrlInApp(url: String) {
        val intent =
            WebViewNavigator
                .createUrlActivity(context = this, url = url)
                .toIntent()
                .putExtra(
                    /* name = */ "fr.taltanix.apps.maitre.mustDisplayCrossBtnKey",
                    /* value = */ true,
                )
        // The web view intent carries the boolean extra set to true under the fully qualified key
        // above.
        startActivity(intent)
    }

    // The screen is closed only when the consent flow reports success.
    private fun handleConsentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect check returns true, onCreate exits before super.onCreate, so no
        // binding, collector or content is set up.
        if (redirectToCatalogIfNeeded(savedInstanceState = savedInstanceState)) {
            return
        }
        (applicationContext as PrivacyBinderProvider).getViewBinder().bindInit(target = this)
        // Binding runs before super.onCreate, so viewModelFactory is set before the lazily created
        // viewModel is first read below.
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            TransitionAnimation.HOLD,
            TransitionAnimation.FADE_OUT_AND_SHRINK,
        )

        // launchWhenStarted suspends this collector while the activity is below STARTED, so
        // effects are only acted on while it is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect { event ->
                when (event) {
                    LaunchEffect.LaunchParameter -> launchPrivacyConsent()
                    is LaunchEffect.LaunchWebView -> openUrlInApp(event.url)
                    LaunchEffect.Success -> {
                        closeActivity()
                    }
                }
            }
        }

        setContent {
            FdjTheme {
                PrivacyInitComponent(
                    privacyPolicyLink = viewModel.privacyPolicyUrl,
                    partnersPrivacyLink = viewModel.partnersUrl,
                    privacyInitViewModel = viewModel,
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including each return from the consent or web view activity.
        viewModel.handleEvent(event = ConsentEffect.DisplayScreen)
    }
}
