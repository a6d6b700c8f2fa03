/*
 * Serializable data holder that pairs a GameHabitScoringCode with a color string and a text
 * string.
 */
package fr.taltanix.domain.legacy.data.model.fdjprotect.model

import fdjprotect.GameHabitScoringCode
import kotlinx.serialization.Serializable

@Serializable
data class GameHabitsScoring(
    val code: GameHabitScoringCode,
    val color: String,
    val text: String
)
