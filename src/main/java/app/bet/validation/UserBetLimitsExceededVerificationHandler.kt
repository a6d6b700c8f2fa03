package app.bet.validation

import app.session3.GetBetLimitsUseCase
import renvavex.BetsCreationResult
import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.DrawFrequency
import renvavex.MixedBets
import bet.detail.model.BetLimit
import bet.detail.model.BetLimitState
import bet.detail.model.Result2
import fr.taltanix.domain.user.limits.model.BetLimitExceededNetworkException

internal class UserBetLimitsExceededVerificationHandler(
    private val getBetLimitsUseCase: GetBetLimitsUseCase,
) : BetVerificationHandler {
    /**
     * Validates the bet stake does not exceed the allowed limit of the [betLimit] provided.
     */
    private fun checkLimit(betAmount: Long, betLimit: BetLimit): CreationOutcome {
        val consumedBet = betLimit.consumedBet
        val limitedBet = betLimit.limitedBet
        // Example: limit 100, consumed 80. A stake of 30 exceeds the remaining 20 while isExceeded
        // stays false, and a stake of exactly 20 passes. If consumed is above limit, even a zero
        // stake fails.
        return if (betAmount > limitedBet - consumedBet) {
            // The three priority codes are daily, and any other code, including the user-defined
            // one, is weekly.
            val isWeeklyLimit = when (betLimit.code) {
                "MAX_FDJ_WEB_PID_HIGH", "MAX_FDJ_WEB_PID_MED", "MAX_FDJ_WEB_PID_LOW" -> false
                else -> true
            }
            // True only when the limit was used up before this stake.
            val isExceeded = betLimit.consumedBet >= betLimit.limitedBet
            AccountError.BetLimitExceeded(
                type = if (isWeeklyLimit) DrawFrequency.WEEKLY else DrawFrequency.DAILY,
                alreadyReach = isExceeded,
                limitedAmount = limitedBet,
                consumedBet = consumedBet,
            )
        } else {
            ValidationState.Verification
        }
    }

    /**
     * Finds the first user- or system-defined limit following the priority order (High, then Med, then Low).
     * If multiple exist (e.g. High and Low), returns High.
     */
    private fun List<BetLimit>.findLimitByPriority(): BetLimit? = listOf(
        "MAX_FDJ_WEB_PID_HIGH",
        "MAX_FDJ_WEB_PID_MED",
        "MAX_FDJ_WEB_PID_LOW",
    ).firstNotNullOfOrNull { priorityCode ->
        this.find { it.code == priorityCode && it.state.isUserOrSystemDefined() }
    }

    /**
     * The user-defined limit, which is weekly contrary to the daily priority limits.
     */
    private fun List<BetLimit>.findUserDefinedLimit(): BetLimit? = this.find {
        // Only the user-defined state counts here, so a system-defined weekly limit is not
        // checked.
        it.code == "MAX_FDJ_WEB_PIW" && it.state == BetLimitState.USER_DEFINED
    }

    private fun BetLimitState.isUserOrSystemDefined() = this == BetLimitState.USER_DEFINED ||
        this == BetLimitState.SYSTEM_DEFINED

    /**
     * Unavailable limits block the bet: both an Error and a Pending result become Technical
     * errors.
     */
    override suspend fun invoke(mixedBets: MixedBets): CreationOutcome {
        val betLimitsResult = getBetLimitsUseCase.getBetLimits()
        return when (betLimitsResult) {
            is Result2.Error -> AccountError.Technical(betLimitsResult.cause)
            Result2.Pending -> AccountError.Technical(BetLimitExceededNetworkException())
            is Result2.Success -> {
                // All stakes are summed and checked as one amount against each limit. With no
                // bets, the sum is 0.
                val betAmount = mixedBets.bets.sumOf { it.stake }

                /**
                 * Checks the limits found and returns the first [AccountError.BetLimitExceeded].
                 * Otherwise, returns [ValidationState.Verification].
                 */
                listOfNotNull(
                    betLimitsResult.value.findLimitByPriority(),
                    betLimitsResult.value.findUserDefinedLimit(),
                ).firstNotNullOfOrNull { limit ->
                    checkLimit(betAmount, limit).takeIf { it is AccountError.BetLimitExceeded }
                } ?: ValidationState.Verification
            }
        }
    }
}
