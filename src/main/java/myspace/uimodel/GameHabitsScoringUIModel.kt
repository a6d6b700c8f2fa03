package myspace.uimodel

import app.banner.TextUIModel
import app.theme2.ThemedColor

/**
 * Model representing the data related to scoring on playscan bubble
 *
 * @property color color of the text scoring
 * @property text text scoring
 */
data class GameHabitsScoringUIModel(
    val color: ThemedColor,
    val text: TextUIModel
)
