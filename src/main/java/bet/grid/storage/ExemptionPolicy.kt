/*
 * Requires the exemption only when the GlobalSignUpSimulator flag is on and no user is logged in;
 * a logged-in user or a disabled flag gives false.
 */
package bet.grid.storage

import app.betting.model.FeatureFlag2
import app.catalog.RemoteConfig
import app.session3.SessionState

class ExemptionPolicy(
    private val featureFlippingRepository: RemoteConfig,
    private val isUserConnectedUseCase: SessionState,
) {
    fun isExemptionRequired(): Boolean {
        val flagIsFeatureActivated = featureFlippingRepository.isEnabled(FeatureFlag2.GlobalFlag.GlobalSignUpSimulator)
        return flagIsFeatureActivated && !isUserConnectedUseCase.isLoggedIn()
    }
}
