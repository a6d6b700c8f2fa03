/*
 * Converts a game habits scoring into its UI model by parsing the color string and turning the
 * text into a colored text value.
 */
package myspace.mapper

import app.ext2.parseColorOrNull
import app.ext2.toTextColorValue
import app.theme2.GameColors
import app.theme2.ThemedColor
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import myspace.uimodel.GameHabitsScoringUIModel

class GameHabitsScoringModelMapper {

    fun map(gameHabitsScoring: GameHabitsScoring): GameHabitsScoringUIModel {
        // When parsing gives null, the light-only scoring fallback color is used, so the model
        // never lacks a color.
        val color: ThemedColor = gameHabitsScoring.color.parseColorOrNull() ?: ThemedColor(light = GameColors.scoringFallback)
        return GameHabitsScoringUIModel(
            color = color,
            text = gameHabitsScoring.text.toTextColorValue()
        )
    }
}
