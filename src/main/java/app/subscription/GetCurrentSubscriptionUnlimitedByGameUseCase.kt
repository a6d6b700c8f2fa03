package app.subscription

import bet.detail.model.Result2
import bet.summary.SelsaRixSource
import bet.summary.model.BetSummary
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Returns the user's unlimited subscription in progress for the game, or null when there is none
 * or the lookup fails.
 */
class GetCurrentSubscriptionUnlimitedByGameUseCase(
    private val selsaRixSource: SelsaRixSource
) {

    suspend operator fun invoke(gameType: RenroVan): BetSummary? =
        when (val result = selsaRixSource.fetch(gameType)) {
            is Result2.Success -> result.value.firstOrNull()
            is Result2.Error, Result2.Pending -> null
        }
}
