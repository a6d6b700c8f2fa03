/*
 * Exposes two risky-game checks: one read once at construction, the other queried again on every
 * call.
 */
package lobby.viewmodel

import androidx.lifecycle.ViewModel
import app.game.config.IsRiskyGamesEnabledUseCase
import app.session3.HasGameHabitScoringCodeChangedUseCase

class RiskyGamesViewModel(
    hasGameHabitScoringCodeChangedUseCase: HasGameHabitScoringCodeChangedUseCase,
    private val isRiskyGamesEnabledUseCase: IsRiskyGamesEnabledUseCase
) : ViewModel() {

    /**
     * Evaluated once when the ViewModel is created and never recomputed afterwards.
     */
    val habitScoringChanged = hasGameHabitScoringCodeChangedUseCase()

    fun isRiskyGamesEnabled() = isRiskyGamesEnabledUseCase.isEnabled()
}
