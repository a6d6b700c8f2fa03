/*
 * Returns the user's bet limit, either fetched from the repository on forced sync or taken from
 * the auth manager's current session.
 */
package app.session3

import app.data.source.BetLimitsRepository
import auth.AuthManager
import bet.detail.model.BetLimit
import bet.detail.model.Result2 as BetResult

class GetBetLimitUseCase(
    private val betLimitsRepository: BetLimitsRepository,
    private val authManager: AuthManager
) {
    suspend operator fun invoke(forceSync: Boolean = false): BetResult<BetLimit, Any?> {
        return if (forceSync) {
            betLimitsRepository.getBetLimit()
        } else {
            // Without forced sync there is no repository call, and a missing session becomes an
            // Error with no payload.
            val betLimit: BetResult<BetLimit, Any?> = authManager.getUserSession()?.let {
                BetResult.Success(it)
            } ?: BetResult.Error()
            betLimit
        }
    }
}
