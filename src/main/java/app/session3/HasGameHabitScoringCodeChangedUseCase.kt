package app.session3

import kotlinx.coroutines.flow.mapNotNull

class HasGameHabitScoringCodeChangedUseCase(
    private val getGameHabitScoringCodeUseCase: GetGameHabitScoringCodeUseCase,
    private val getUserFlowUseCase: GetUserFlowUseCase
) {

    // Emits true only when the user's scoring code differs from the stored one
    operator fun invoke() = getUserFlowUseCase().mapNotNull { user ->
        val savedScoringCode = user?.gameHabitsScoring?.code
        val currentScoringCode = getGameHabitScoringCodeUseCase()
        // A user without a scoring code never counts as changed.
        val isChanged = savedScoringCode != null
            && savedScoringCode != currentScoringCode
        // Turning false into null makes mapNotNull drop it, so only true is emitted.
        isChanged.takeIf { it }
    }
}
