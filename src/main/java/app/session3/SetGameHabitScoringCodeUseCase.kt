/*
 * Saves a scoring code by its enum name, the form GetGameHabitScoringCodeUseCase reads back with
 * valueOf.
 */
package app.session3

import app.prefs.PreferenceStore
import fdjprotect.GameHabitScoringCode

class SetGameHabitScoringCodeUseCase(
    private val preferencesDataSource: PreferenceStore
) {

    operator fun invoke(code: GameHabitScoringCode) {
        preferencesDataSource.putString("game_habit_scoring", code.name)
    }
}
