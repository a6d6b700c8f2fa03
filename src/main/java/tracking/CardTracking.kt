/*
 * Card-related analytics calls, each forwarding one TrackingPage constant to the analytics facade
 * and returning the () -> Unit the facade produces. View and error screens go through trackPage,
 * while the other steps go through trackAudience.
 */
package tracking

import analytics2.AnalyticsFacade
import app.tracking5.TrackingEvent

class CardTracking(private val trackingManager: AnalyticsFacade) {

    fun trackCardError(): () -> Unit = trackingManager.trackPage(TrackingPage.MY_FDJ_CARD_ERROR)

    /**
     * The only call that also passes a TrackingEvent with its page.
     */
    fun trackCardView(): () -> Unit =
        trackingManager.trackPage(TrackingPage.MY_FDJ_CARD_VIEW, event = TrackingEvent.MY_FDJ_CARD)

    fun trackBankComplement(): () -> Unit =
        trackingManager.trackAudience(TrackingPage.MY_FDJ_CARD_BANK_COMPLEMENT)

    fun trackPaymentLimit(): () -> Unit =
        trackingManager.trackAudience(TrackingPage.MY_FDJ_CARD_PAYMENT_LIMIT)

    fun trackSignIn(): () -> Unit =
        trackingManager.trackAudience(TrackingPage.JALROTRA_ACTIVATION_SIGN_IN)

    fun trackSignUp(): () -> Unit =
        trackingManager.trackAudience(TrackingPage.JALROTRA_ACTIVATION_SIGN_UP)

    fun trackWeeklyBetLimit(): () -> Unit =
        trackingManager.trackAudience(TrackingPage.MY_FDJ_CARD_WEEKLY_BET_LIMIT)

    fun trackActivationView(): () -> Unit =
        trackingManager.trackPage(TrackingPage.JALROTRA_ACTIVATION_VIEW)

}
