/*
 * Records analytics for the biometric sign-in flow through AnalyticsFacade: screen events for the
 * error and success results, audience events for the user's association choice, and a page event
 * when the association prompt is viewed. Each method returns the () -> Unit the facade hands back
 * without invoking it.
 */
package biometric

import analytics.solraren.createCartefdjStatusVar
import analytics2.AnalyticsFacade
import analytics2.AnalyticsScreen
import biometric3.BiometricAssociationAction
import biometric3.BiometricAssociationPage

class BiometricTracker(private val trackingManager: AnalyticsFacade) {
    /**
     * The error and success screens both carry the cartefdj status derived from jalrotra
     * eligibility.
     */
    fun trackAuthBiometricError(isUserJalroTraEligible: Boolean): () -> Unit = trackingManager.trackScreen(
        screen = AnalyticsScreen.AUTH_BIOMETRIC_ERROR, cartefdjStatus = createCartefdjStatusVar(isUserJalroTraEligible)
    )

    fun trackAuthBiometricSuccess(isUserJalroTraEligible: Boolean): () -> Unit = trackingManager.trackScreen(
        screen = AnalyticsScreen.AUTH_BIOMETRIC_SUCCESS, cartefdjStatus = createCartefdjStatusVar(isUserJalroTraEligible)
    )

    /**
     * Being an expression, this when must cover every BiometricAssociationAction; each of the four
     * actions maps to the page of the same name, and a new action will not compile until it gets a
     * branch here.
     */
    fun trackAssociationChoice(biometricTouchTracking: BiometricAssociationAction): () -> Unit =
        when (biometricTouchTracking) {
            BiometricAssociationAction.Enable -> {
                trackingManager.trackAudience(BiometricAssociationPage.BIOMETRIC_ASSOCIATION_ENABLE)
            }

            BiometricAssociationAction.Disable -> {
                trackingManager.trackAudience(BiometricAssociationPage.BIOMETRIC_ASSOCIATION_DISABLE)
            }

            BiometricAssociationAction.Later -> {
                trackingManager.trackAudience(BiometricAssociationPage.BIOMETRIC_ASSOCIATION_LATER)
            }

            BiometricAssociationAction.Quit -> {
                trackingManager.trackAudience(BiometricAssociationPage.BIOMETRIC_ASSOCIATION_QUIT)
            }
        }

    fun trackAssociationView(): () -> Unit = trackingManager.trackPage(BiometricAssociationPage.BIOMETRIC_ASSOCIATION_VIEW)
}
