/*
 * Chooses between the new and legacy post-registration screens from the view model's
 * isNewFlowEnabled flag, starts the chosen one and finishes itself. Injection runs before
 * super.onCreate so that the lazily created view model can use the injected factory.
 */
package fr.taltanix.domain.navigation.modules.postregistration

import android.os.Bundle
import androidx.activity.viewModels
import app.navigation2.BaseActivity
import javax.inject.Inject
import wb0.NavigationComponentProvider
import registration.LegacyPostRegistrationIntents
import registration.PostRegistrationIntents
import registration.PostRegistrationViewModel
import app.viewmodel4.MapViewModelFactory

class PostRegistrationRoutingActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel: PostRegistrationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A true result returns before injection and super.onCreate, so no screen is started.
        if (redirectToCatalogIfNeeded(savedInstanceState)) return
        (applicationContext as NavigationComponentProvider).getNavigationComponent().inject(this)
        super.onCreate(savedInstanceState)
        if (viewModel.isNewFlowEnabled) {
            startActivity(PostRegistrationIntents.createPostRegistrationActivity(this).toIntent())
        } else {
            startActivity(LegacyPostRegistrationIntents.createLegacyPostRegistrationActivity(this).toIntent())
        }
        finish()
    }
}
