/*
 * Records the user's privacy choices in PrivacyRepository and tells TrackingProvider when they
 * change. acceptAll, refuseAll and saveConsents first set the four category flags, then go through
 * commitConsent. commitConsent persists the flags, reports the screen and action, sets the privacy
 * version and pushes the tracking state, in that order. reset and clearLocalConsent take shorter
 * paths that still end with the tracking push.
 */
package privacy.consent

import consent.ConsentAction
import consent.ConsentScreen
import fr.taltanix.tech.core.tracking.TrackingProvider
import privacy.PrivacyRepository
import usecase.ResetPrivacyUseCase

internal class ConsentManager(
    private val resetPrivacyUseCase: ResetPrivacyUseCase,
    private val trackingProvider: TrackingProvider,
    private val privacyRepository: PrivacyRepository,
) {
    /**
     * One value goes to all four categories, so acceptAll and refuseAll never leave categories
     * differing.
     */
    private fun setAllConsents(accepted: Boolean) {
        applyConsents(
            audienceAccepted = accepted,
            publicityAccepted = accepted,
            experienceAccepted = accepted,
            pushAccepted = accepted,
        )
    }

    /**
     * Only the setters are called here; persistFlags runs separately in commitConsent or
     * clearLocalConsent. Audience maps to setStatsAccepted and experience to
     * setPersonalizationAccepted.
     */
    private fun applyConsents(
        audienceAccepted: Boolean,
        publicityAccepted: Boolean,
        experienceAccepted: Boolean,
        pushAccepted: Boolean,
    ) {
        privacyRepository.setStatsAccepted(audienceAccepted)
        privacyRepository.setPublicityAccepted(publicityAccepted)
        privacyRepository.setPersonalizationAccepted(experienceAccepted)
        privacyRepository.setPushAccepted(pushAccepted)
    }

    /**
     * Called last by reset, commitConsent and clearLocalConsent, so the push follows their
     * repository calls.
     */
    private fun trackConsentChange() {
        trackingProvider.pushTrackingState()
    }

    fun acceptAll(source: ConsentScreen) {
        setAllConsents(true)
        commitConsent(source, ConsentAction.ACCEPT_ALL)
    }

    /**
     * Lets the categories differ, for example audience true and the other three false, and reports
     * ConsentAction.SAVE.
     */
    fun saveConsents(
        audienceAccepted: Boolean,
        publicityAccepted: Boolean,
        experienceAccepted: Boolean,
        pushAccepted: Boolean,
        source: ConsentScreen,
    ) {
        applyConsents(
            audienceAccepted = audienceAccepted,
            publicityAccepted = publicityAccepted,
            experienceAccepted = experienceAccepted,
            pushAccepted = pushAccepted,
        )
        commitConsent(source, ConsentAction.SAVE)
    }

    fun refuseAll(source: ConsentScreen) {
        setAllConsents(false)
        commitConsent(source, ConsentAction.REFUSE_ALL)
    }

    /**
     * Unlike the other entry points, this calls no repository method directly and leaves the work
     * to the use case.
     */
    fun reset() {
        resetPrivacyUseCase.execute()
        trackConsentChange()
    }

    /**
     * A direct call skips applyConsents, so it commits whatever flags the repository already
     * holds.
     */
    fun commitConsent(source: ConsentScreen, action: ConsentAction) {
        privacyRepository.persistFlags()
        privacyRepository.reportConsent(source, action)
        privacyRepository.setPrivacyVersion()
        trackConsentChange()
    }

    /**
     * Persists and pushes the tracking state, but reports no consent action and does not set the
     * privacy version.
     */
    fun clearLocalConsent() {
        privacyRepository.persistFlags()
        trackConsentChange()
    }


    /**
     * Goes through the repository's setAtInternetEnabled alone, with no commit and no tracking push.
     */
    fun setPianoAnalyticsEnabled(enabled: Boolean) {
        privacyRepository.setAtInternetEnabled(enabled)
    }


}
