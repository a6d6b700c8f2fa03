/*
 * Reports whether the bet limit from GetBetLimitUseCase, without forced sync, is initialized
 * according to BetLimitHelper.
 */
package app.session3

import app.shared.BetLimitHelper
import bet.detail.model.Result2 as BetResult

class IsUserBetLimitInitializedUseCase(
    private val getBetLimitUseCase: GetBetLimitUseCase,
) {
    /**
     * Any non-success result counts as not initialized.
     */
    suspend operator fun invoke() = when (val userBetLimitInitializedResult = getBetLimitUseCase()) {
        is BetResult.Success -> BetLimitHelper.isInitialized(userBetLimitInitializedResult.value)
        else -> false
    }
}
