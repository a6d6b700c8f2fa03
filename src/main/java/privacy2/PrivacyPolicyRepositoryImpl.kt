/*
 * Saves and reads a privacy-policy version string by passing each call straight to
 * PrivacyPolicyStorage, with no caching or checks of its own.
 */
package privacy2

import privacy.PrivacyPolicyRepository
import prefs.PrivacyPolicyStorage

class PrivacyPolicyRepositoryImpl(
    private val privacyPolicyDataSource: PrivacyPolicyStorage,
) : PrivacyPolicyRepository {
    override fun saveVersion(version: String) {
        this.privacyPolicyDataSource.setPrivacyPolicy(version)
    }

    override fun getVersion(): String? =
        this.privacyPolicyDataSource.getPrivacyPolicy()

}
