/*
 * Returns true only when the bingo bet limit feature is on, the user is logged in, the catalog's
 * trigger segment resolves to a non-null success, and the reminder was never shown or was last
 * shown more than the configured number of days ago.
 */
package app.session3

import app.catalog.CatalogRepository
import app.catalog.CatalogEntryAccessor
import app.game.config.BetBingoLimitEnabledUseCase
import app.registration.GetSegmentUseCase
import app.util.GetCurrentDateUseCase
import bet.detail.model.Result2
import kotlinx.coroutines.flow.first

class IsUserEligibleToBingoLimitationDecreaseUseCase(
    private val getBingoLimitationLastDisplayDateUseCase: GetBingoLimitationLastDisplayDateUseCase,
    private val gameConfigRepository: CatalogEntryAccessor,
    private val getCurrentDateUseCase: GetCurrentDateUseCase,
    private val getSegmentUseCase: GetSegmentUseCase,
    private val catalogRepository: CatalogRepository,
    private val isBetBingoLimitEnabledUseCase: BetBingoLimitEnabledUseCase,
    private val isUserConnectedUseCase: SessionState,
) {
    suspend operator fun invoke(): Boolean {
        // Both gates are checked before the segment lookup, so a logged-out user never reaches it.
        if (!isBetBingoLimitEnabledUseCase() || !isUserConnectedUseCase.isLoggedIn()) {
            return false
        }

        // Only the first emission of the segment flow is used, and any non-success result or null
        // value gives false.
        return when (val betResult = getSegmentUseCase.getSegment(catalogRepository.catalog.config.games.bingo.betLimitTriggerSegment).first()) {
            is Result2.Success ->
                betResult.value?.let {
                    val lastDisplayDate = getBingoLimitationLastDisplayDateUseCase()
                    // No stored date means the reminder was never shown, which counts as eligible.
                    if (lastDisplayDate == null) {
                        true
                    } else {
                        // With a trigger of 7, a date shown 8 days ago plus 7 is before now, so
                        // true; exactly 7 days ago is not before, so false.
                        lastDisplayDate.plusDays(gameConfigRepository.entry.bingo.bingoLimitReminderTriggerAlert.toLong())
                            .isBefore(getCurrentDateUseCase.execute())
                    }
                } ?: false

            else -> false
        }
    }
}
