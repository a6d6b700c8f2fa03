/*
 * Tells whether the current user subscribed within a window of days that is read from remote
 * config.
 */
package app.session3

import androidx.lifecycle.LiveData
import app.catalog.RemoteConfig
import app.util.GetCurrentDateUseCase
import user.User

class IsBingoLimitationWithinDurationUseCase(
    private val user: LiveData<User?>,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val featureFlippingRepository: RemoteConfig
) {

    operator fun invoke(): Boolean {
        val subscriptionDate = user.value?.subscriptionDate
        // With a threshold of 30, the subscription date must be later than now minus 30 days, and
        // a missing user or date gives false.
        return subscriptionDate?.isAfter(
            getCurrentDateUseCase.execute().minusDays(featureFlippingRepository.readLong(GREY_SIM_DURATION_THRESHOLD))
        ) ?: false
    }

    companion object {
        /**
         * Remote config key holding the length of the window in days.
         */
        private const val GREY_SIM_DURATION_THRESHOLD = "pega_eligibility_duration"
    }
}
