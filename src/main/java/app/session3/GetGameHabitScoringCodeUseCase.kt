/*
 * Loads the saved game habit scoring code from preferences by its enum name, falling back to
 * UNKNOWN when none is stored.
 */
package app.session3

import app.prefs.PreferenceStore
import fdjprotect.GameHabitScoringCode
import app.util5.nullIfEmpty

class GetGameHabitScoringCodeUseCase(
    private val preferencesDataSource: PreferenceStore
) {

    operator fun invoke(): GameHabitScoringCode {
        var scoringCode = GameHabitScoringCode.UNKNOWN
        preferencesDataSource.getString("game_habit_scoring", "")
            .nullIfEmpty()?.let { scoringCodeName ->
                runCatching {
                    // valueOf throws for an unknown name, and runCatching turns that into the
                    // current default, UNKNOWN.
                    GameHabitScoringCode.valueOf(scoringCodeName)
                }.getOrDefault(scoringCode)?.let { savedScoringCode ->
                    scoringCode = savedScoringCode
                }
            }
        return scoringCode
    }
}
