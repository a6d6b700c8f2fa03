/*
 * Tracks the privacy policy page view, and an audience hit on its confirm page, through
 * AnalyticsFacade.
 */
package myspace

import analytics2.AnalyticsFacade

class PrivacyPolicyTracker(private val trackingModelMapper: AnalyticsFacade) {
    fun trackPrivacyPolicyOpen() = trackingModelMapper.trackAudience(PrivacyPolicyPage.PRIVACY_POLICY_OPEN)

    fun trackPrivacyPolicy() = trackingModelMapper.trackPage(PrivacyPolicyPage.PRIVACY_POLICY)
}
