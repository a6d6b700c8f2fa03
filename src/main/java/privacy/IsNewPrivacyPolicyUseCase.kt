package privacy

import app.catalog.CatalogRepository

/**
 * Tells whether the catalog announces a privacy policy version the user has not seen yet.
 */
class IsNewPrivacyPolicyUseCase(
    private val catalogRepository: CatalogRepository,
    private val privacyPolicyRepository: PrivacyPolicyRepository,
) {
    operator fun invoke(): Boolean {
        val currentVersion = catalogRepository.catalog.privacyPolicyCurrentVersion
        // A catalog without a version announces no policy.
        return currentVersion.isNotEmpty() && currentVersion != privacyPolicyRepository.getVersion()
    }
}
