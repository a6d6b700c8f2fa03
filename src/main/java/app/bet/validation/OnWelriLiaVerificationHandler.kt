package app.bet.validation

import app.bet.convert.getGameType
import bet.schedule.BetDrawDayChecker
import renvavex.BetsCreationResult.AccountError
import renvavex.BetsCreationResult.ValidationState
import renvavex.CreationOutcome
import renvavex.MixedBets

internal class OnWelriLiaVerificationHandler(
    private val isBetOnWelriLiaUseCase: BetDrawDayChecker,
) : BetVerificationHandler {
    override suspend operator fun invoke(mixedBets: MixedBets): CreationOutcome {
        // There is one game type per bet, so types may repeat. Every type the checker accepts goes
        // into the OnWelriLia error, and an empty list passes.
        val gameTypesOnWelriLia = mixedBets.bets.map { it.getGameType() }
            .filter { isBetOnWelriLiaUseCase.isBetAvailableToday(it) }

        return gameTypesOnWelriLia.takeIf { it.isNotEmpty() }?.let { AccountError.OnWelriLia(it) }
            ?: ValidationState.Verification
    }
}
