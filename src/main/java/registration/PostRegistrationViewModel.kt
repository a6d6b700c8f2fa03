package registration

import androidx.lifecycle.ViewModel
import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig

/**
 * Chooses between the post-registration screen whose content comes from the CMS and the legacy one.
 */
class PostRegistrationViewModel(
    private val remoteConfig: RemoteConfig,
) : ViewModel() {

    /** Read from remote config at each access. */
    val isNewFlowEnabled: Boolean
        get() = remoteConfig.isEnabled(FeatureFlag2.GlobalFlag.GlobalPostRegistrationDynamicContent)
}
