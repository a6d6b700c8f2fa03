/*
 * Turns an onboarding page into a tracking action for one of three pages. Viewing the page is sent
 * as a page event, and skipping or confirming it as an audience event, each with the matching
 * JalrotraOnboardingPage entry. Any other OnBoardingPage gives null, so callers must handle a
 * missing action.
 */
package app.tracking2

import analytics2.AnalyticsFacade
import app.action.Action
import app.onboarding.OnBoardingPage

class JalrotraOnboardingTracking(private val trackingManager: AnalyticsFacade) {

    fun trackOnboardingView(onBoardingType: OnBoardingPage): Action<Unit>? {
        return when (onBoardingType) {
            OnBoardingPage.BALANCE_PAGE -> trackingManager.trackPage(page = JalrotraOnboardingPage.JALROTRA_ONBOARDING_BALANCE)
            OnBoardingPage.OFFERS_PAGE -> trackingManager.trackPage(page = JalrotraOnboardingPage.JALROTRA_ONBOARDING_FDJ_AND_ME)
            OnBoardingPage.GAMES_PAGE -> trackingManager.trackPage(page = JalrotraOnboardingPage.JALROTRA_ONBOARDING_GAINS)
            else -> null
        }
    }

    /**
     * On the games page the recorded entry is the validate one, not an ignore one as on the other
     * two pages.
     */
    fun trackOnboardingIgnore(onBoardingType: OnBoardingPage): Action<Unit>? {
        return when (onBoardingType) {
            OnBoardingPage.BALANCE_PAGE -> trackingManager.trackAudience(audience = JalrotraOnboardingPage.JALROTRA_ONBOARDING_BALANCE_IGNORE)
            OnBoardingPage.OFFERS_PAGE -> trackingManager.trackAudience(audience = JalrotraOnboardingPage.JALROTRA_ONBOARDING_FDJ_AND_ME_IGNORE)
            OnBoardingPage.GAMES_PAGE -> trackingManager.trackAudience(audience = JalrotraOnboardingPage.JALROTRA_ONBOARDING_GAINS_VALIDATE)
            else -> null
        }
    }
}
