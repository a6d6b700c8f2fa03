package usecase

import repository.ConsentRepository

/**
 * Puts the consent categories back to refused in memory before the user chooses again; nothing is
 * persisted until a choice is committed.
 */
class ResetPrivacyUseCase(
    private val consentRepository: ConsentRepository
) {
    fun execute() {
        consentRepository.setStatsAccepted(false)
        consentRepository.setPersonalizationAccepted(false)
        consentRepository.setPublicityAccepted(false)
        consentRepository.setPushAccepted(false)
    }
}
