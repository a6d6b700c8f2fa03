/*
 * Hosts the exemption component in a scaffold whose close button sends ValidateAll to the view
 * model. The activity does not finish on that click; it finishes when eventsFlow delivers
 * SaveResult.Success. onCreate binds the activity first, then calls super, then starts collecting
 * and sets the content.
 */
package fr.taltanix.privacy.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.lifecycleScope
import app.privacy.view.PrivacyExemptionComponent
import app.privacy.viewmodel.PrivacyExemptionViewModel
import app.viewmodel4.MapViewModelFactory
import consent2.SaveResult
import consent2.ValidationState
import fr.taltanix.privacy.R
import privacy3.PrivacyBinderProvider
import theme.AppTheme
import ui.base.ViewModelActivity
import javax.inject.Inject

/**
 * Audience-measurement exemption screen, opened from the cookies screen. Closing it saves the
 * choice; the screen finishes once the view model reports the save.
 */
class PrivacyExemptionActivity : ViewModelActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Built lazily on first read, so viewModelFactory has to be injected before the collector or
     * the content touches viewModel, and the bind step in onCreate comes before both.
     */
    private val viewModel: PrivacyExemptionViewModel by viewModels { viewModelFactory }

    @Composable
    private fun PrivacyExemptionContent() {
        AppTheme {
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {
                            Text(text = stringResource(id = R.string.piano_analytics_title))
                        },
                        navigationIcon = {
                            IconButton(onClick = { viewModel.onEvent(ValidationState.ValidateAll) }) {
                                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                            }
                        },
                        backgroundColor = colorResource(id = R.color.privacy_top_bar_background)
                    )
                },
                content = { innerPadding ->
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .padding(innerPadding)
                    ) {
                        PrivacyExemptionComponent(privacyExemptionViewModel = viewModel)
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, onCreate stops before the binding, super.onCreate, the collector
        // and setContent, so nothing of this screen is set up.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }
        (applicationContext as PrivacyBinderProvider).getViewBinder().bindExemption(this)
        // Binding happens before this call. The applicationContext cast above throws
        // ClassCastException when the application is not a PrivacyBinderProvider.
        super.onCreate(savedInstanceState)
        // launchWhenStarted runs the collector only while the activity is at least started and
        // suspends it otherwise; the lifecycle scope cancels it on destroy.
        lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect { result ->
                when (result) {
                    // Only Success is handled, and any other result leaves the screen open.
                    SaveResult.Success -> finish()
                }
            }
        }
        setContent { PrivacyExemptionContent() }
    }
}
