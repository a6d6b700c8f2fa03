package auth.login.state

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Allows monitoring preloading of user data 'in the background' asynchronously from the UI.
 */
sealed class BackgroundLoadingState {
    data object LoadingInBackground : BackgroundLoadingState()

    class Loaded(
        val value: AuthResult,
        private val fromBackground: Boolean,
    ) : BackgroundLoadingState() {
        // Tracking wrapper to make sure we use it only once
        private val consumed = AtomicBoolean(true)
        /**
         * Returns true only on the first call and false after that, and the atomic swap keeps this
         * true across threads.
         */
        fun consume() = consumed.getAndSet(false)

    }

    // Object sent to stop preloading of login data
    data object StopBackgroundLoading : BackgroundLoadingState()
}
