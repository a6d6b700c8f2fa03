/*
 * Builds deferred analytics events for errors on the bet creation screen and for the buttons
 * pressed on those errors, each returned as a lambda that the caller must invoke to send it. Two
 * private helpers do all the work. Every creation-screen error method goes through trackGameEvent,
 * which builds a product event with the game slug, category and a "jeu" property. The retry and
 * click methods go through trackEvent, which only records the audience key with the game kind.
 * Each public method just binds one BetErrorTracking key to one of these two paths.
 */
package app.di.core

import analytics2.AnalyticsFacade
import analytics2.getCategory
import analytics2.getSlug
import app.action.BetErrorTracking
import app.bet.convert.gameKind
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Analytics tracking for bet screen errors and user interactions.
 * Delegates to AnalyticsFacade.
 */
class BetScreenTracker(private val trackingManager: AnalyticsFacade) {

    /**
     * Product path: the slug and category are derived from the game kind, and the slug is repeated
     * as "jeu" so the event can be filtered by game. Apart from customProperties, the arguments
     * are passed by position, so their order must follow buildProductEvent's parameters.
     */
    private fun trackGameEvent(
        gameType: RenroVan,
        audience: BetErrorTracking
    ): () -> Unit {
        val game = gameType.gameKind()
        val slug = game.getSlug()
        val category = game.getCategory()

        return trackingManager.buildProductEvent(
            audience,
            slug,
            category,
            customProperties = mapOf("jeu" to slug)
        )
    }

    /**
     * Index-only path: no product name, category or custom properties, just the audience key and
     * the game kind.
     */
    private fun trackEvent(
        gameType: RenroVan,
        audience: BetErrorTracking
    ): () -> Unit {
        return trackingManager.trackGameIndexes(audience, gameType.gameKind())
    }

    // ====================  Technical Errors  ====================
    fun trackClickRetryErrorTechnical(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_RETRY_ERROR_TECHNICAL)

    // ====================  Creation Screen Errors  ====================
    fun trackCreationAccountAutoExcluded(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ACCOUNT_AUTO_EXCLUDED)

    /**
     * Like each creation-screen error, this goes through the product path so the event carries the
     * game's slug and category.
     */
    fun trackCreationAccountBlocked(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ACCOUNT_BLOCKED)

    fun trackCreationAccountNotCertified(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ERROR_ACCOUNT_NOT_CERTIFIED)

    /**
     * The matching dialog clicks are tracked separately by the two duplicate-transaction click
     * methods, which use the index-only path.
     */
    fun trackCreationDuplicateTransaction(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ERROR_DUPLICATE_TRANSACTION)

    fun trackCreationSubscriptionAlreadyExist(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ERROR_SUBSCRIPTION_ALREADY_EXIST)

    fun trackCreationErrorTechnical(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_ERROR_TECHNICAL)

    fun trackCreationInsufficientBalance(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_INSUFFICIENT_BALANCE)

    fun trackCreationLimitNotInitialized(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_LIMIT_NOT_INITIALIZED)

    /**
     * The limit-stake and limit-threshold errors share one edit click key,
     * CLICK_EDIT_LIMIT_STAKE_THRESHOLD, in trackClickEditLimitStakeThreshold.
     */
    fun trackCreationLimitStake(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_LIMIT_STAKE)

    fun trackCreationLimitThreshold(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_LIMIT_THRESHOLD)

    fun trackCreationUserNotLoggedIn(gameType: RenroVan) =
        trackGameEvent(gameType, BetErrorTracking.CREATION_SCREEN_USER_NOT_LOGGED_IN)

    // ====================  Click Actions  ====================
    fun trackClickCancelSubscriptionAlreadyExist(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CANCEL_SUBSCRIPTION_ALREADY_EXIST)

    /**
     * Each click method records only the key and game kind, so changing one to carry slug or
     * category would mean switching it to trackGameEvent.
     */
    fun trackClickConfirmedAccountAutoExcluded(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_ACCOUNT_AUTO_EXCLUDED)

    fun trackClickConfirmedAccountBlocked(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_ACCOUNT_BLOCKED)

    fun trackClickCloseErrorTechnical(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CLOSE_ERROR_TECHNICAL)

    fun trackClickConfirmedDuplicateTransactionClose(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_DUPLICATE_TRANSACTION_CLOSE)

    fun trackClickConfirmedSeeHistoryDuplicateTransaction(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_SEE_HISTORY_DUPLICATE_TRANSACTION)

    fun trackClickConfirmedInsufficientBalance(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_INSUFFICIENT_BALANCE)

    fun trackClickConfirmedLimitNotInitialized(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_LIMIT_NOT_INITIALIZED)

    fun trackClickConfirmedSubscriptionAlreadyExist(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_SUBSCRIPTION_ALREADY_EXIST)

    fun trackClickConfirmedUserNotLoggedIn(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CONFIRMED_USER_NOT_LOGGED_IN)

    /**
     * Closing the limit-stake error has its own key, separate from the shared edit key used for
     * both limit errors.
     */
    fun trackClickCloseLimitStake(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_CLOSE_LIMIT_STAKE)

    fun trackClickEditLimitStakeThreshold(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_EDIT_LIMIT_STAKE_THRESHOLD)

    fun trackClickMyHistoryErrorTechnical(gameType: RenroVan) =
        trackEvent(gameType, BetErrorTracking.CLICK_MY_HISTORY_ERROR_TECHNICAL)
}
