package usecase

import repository.ConsentRepository

/**
 * The identifier the consent SDK gives this install, shown to the user on the cookies screen.
 */
class GetPrivacyConsentIdUseCase(
    private val consentRepository: ConsentRepository
) {
    fun execute(): String = consentRepository.getTrackingId()
}
