package usecases

import repository.ConsentRepository

/**
 * Tells whether the player must be asked for privacy consent again.
 */
class PrivacyConsentRequiredUseCase(
    private val consentRepository: ConsentRepository
) {
    /**
     * True when the privacy version the player accepted is not the catalog's current one (never
     * accepted included), or when the consent SDK asks for its privacy centre.
     */
    fun execute(): Boolean =
        consentRepository.getPrivacyVersion() != consentRepository.getCatalogId() ||
            consentRepository.isTrackingReady()
}
