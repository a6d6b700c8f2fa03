package app.session3

import app.catalog.CatalogRepository
import app.catalog.GameConfigRepository
import app.game.config.BetBingoLimitEnabledUseCase
import app.registration.GetSegmentUseCase
import app.util.GetCurrentDateUseCase
import bet.detail.model.BetResult
import kotlinx.coroutines.flow.first

/**
 * Eligible only when the bet bingo limit is enabled, the user is connected, and the segment lookup
 * returns a non-null value.
 */
class IsUserEligibleToBingoLimitationDecreaseUseCase(
    private val getBingoLimitationLastDisplayDateUseCase: GetBingoLimitationLastDisplayDateUseCase,
    private val gameConfigRepository: GameConfigRepository,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val getSegmentUseCase: GetSegmentUseCase,
    private val catalogRepository: CatalogRepository,
    private val isBetBingoLimitEnabledUseCase: BetBingoLimitEnabledUseCase,
    private val isUserConnectedUseCase: UserConnectedUseCase,
) {
    suspend operator fun invoke(): Boolean {
        // These checks run first, so no catalog or segment lookup happens when either one fails.
        if (!isBetBingoLimitEnabledUseCase() || !isUserConnectedUseCase()) {
            return false
        }

        // Only the first emission of the segment flow is used. An error or a null value gives
        // false.
        return when (val betResult = getSegmentUseCase(catalogRepository().defaultappconfig.telco.primary.id).first()) {
            is BetResult.Success ->
                betResult.value?.let {
                    val lastDisplayDate = getBingoLimitationLastDisplayDateUseCase()
                    // A date that was never stored counts as eligible.
                    if (lastDisplayDate == null) {
                        true
                    } else {
                        // Eligible once the delay has fully passed. Example: shown on day 10 with
                        // duration 7 gives true only strictly after day 17.
                        lastDisplayDate.plusDays(gameConfigRepository().bingo.bingoDurationforDefaultContent)
                            .isBefore(getCurrentDateUseCase())
                    }
                } ?: false

            else -> false
        }
    }
}
