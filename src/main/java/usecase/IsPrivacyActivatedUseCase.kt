package usecase

import repository.ConsentRepository

/**
 * Tells which privacy categories the user has accepted, as stored by the consent repository.
 */
class IsPrivacyActivatedUseCase(
    private val consentRepository: ConsentRepository
) {
    fun isAudienceActivated(): Boolean = consentRepository.isStatsAccepted()

    fun isExperienceActivated(): Boolean = consentRepository.isPersonalizationAccepted()

    fun isPublicityActivated(): Boolean = consentRepository.isPublicityAccepted()

    fun isPushActivated(): Boolean = consentRepository.isPushAccepted()

    fun isPianoAnalyticsActivated(): Boolean = consentRepository.isAtInternetEnabled()

    /**
     * The player's segmentation rests on the personalisation ("experience") consent.
     */
    fun isActivated(): Boolean = isExperienceActivated()
}
