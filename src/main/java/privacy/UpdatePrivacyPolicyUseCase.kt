package privacy

import app.catalog.CatalogRepository

/**
 * Records the catalog's current privacy policy version as seen by the user.
 */
class UpdatePrivacyPolicyUseCase(
    private val catalogRepository: CatalogRepository,
    private val privacyPolicyRepository: PrivacyPolicyRepository,
) {
    operator fun invoke() {
        val currentVersion = catalogRepository.catalog.privacyPolicyCurrentVersion
        if (currentVersion.isNotEmpty()) {
            privacyPolicyRepository.saveVersion(currentVersion)
        }
    }
}
