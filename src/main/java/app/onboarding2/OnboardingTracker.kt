/*
 * Builds analytics callbacks for the onboarding screens, each returned as the `() -> Unit` the
 * `AnalyticsFacade` produces for a pager-ignore, pager-screen or conversion event. The Flow
 * methods pass a fixed label or none. The For methods derive the label from an `OnBoardingPage`
 * through `trackingLabelOf`. The class holds no state beyond the facade, so its methods can be
 * called in any order.
 */
package app.onboarding2

import analytics2.AnalyticsFacade
import app.onboarding.OnBoardingPage
import onboarding.tracking.trackingLabelOf
import tracking.TrackingEvent

class OnboardingTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * Returns the callback from trackAudienceProperties with a fixed label, unlike pagerIgnoreFor, which takes
     * the label from the page.
     */
    fun pagerIgnoreFlow(): () -> Unit {
        return trackingManager.trackAudienceProperties(
            TrackingEvent.ONBOARDING_PAGER_IGNORE,
            listOf("incitation_authentification_inscription")
        )
    }

    /**
     * Screen counterpart of `pagerIgnoreFlow` with the same fixed label, but it is built through
     * `buildBatchEvent` rather than `trackAudienceProperties`.
     */
    fun pagerScreenFlow(): () -> Unit {
        return trackingManager.buildBatchEvent(
            TrackingEvent.ONBOARDING_PAGER_SCREEN,
            listOf("incitation_authentification_inscription")
        )
    }

    fun conversionConnexionFlow(): () -> Unit {
        return trackingManager.trackAudience(TrackingEvent.ONBOARDING_CONVERSION_CONNEXION)
    }

    fun conversionRegisterFlow(): () -> Unit {
        return trackingManager.trackAudience(TrackingEvent.ONBOARDING_CONVERSION_REGISTER)
    }

    /**
     * Returns null, and makes no facade call, when `trackingLabelOf` has no label for the page, so
     * callers must handle a missing callback; `pagerScreenFor` follows the same rule.
     */
    fun pagerIgnoreFor(type: OnBoardingPage): (() -> Unit)? {
        return trackingLabelOf(type)?.let {
            trackingManager.trackAudienceProperties(TrackingEvent.ONBOARDING_PAGER_IGNORE, listOf(it))
        }
    }

    fun pagerScreenFor(type: OnBoardingPage): (() -> Unit)? {
        return trackingLabelOf(type)?.let {
            trackingManager.buildBatchEvent(TrackingEvent.ONBOARDING_PAGER_SCREEN, listOf(it))
        }
    }

    companion object
}
