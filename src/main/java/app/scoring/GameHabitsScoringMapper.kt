/*
 * Turns a score string into a GameHabitsScoring carrying a code, a hex colour and a label.
 */
package app.scoring

import fdjprotect.GameHabitScoringCode
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring

class GameHabitsScoringMapper {

    @Suppress("LongMethod")
    fun fromPlayScan(playScan: String?): GameHabitsScoring {
        // Matches exact strings only: "0" to "6" give a scoring, while null, blank, padded values
        // such as " 2" or anything else fall to the UNKNOWN branch.
        return when (playScan) {
            "0", "1" -> {
                GameHabitsScoring(
                    code = GameHabitScoringCode.SAFE,
                    color = "#cde6a2",
                    text = "Pratique récréative",
                )
            }
            "2" -> {
                GameHabitsScoring(
                    code = GameHabitScoringCode.SAFE_MEDIUM,
                    color = "#fdf48c",
                    text = "Pratique modérée",
                )
            }

            "3" -> {
                // Codes 3 and 4 share RISKY_LOW and the text of code 2, and differ only by colour,
                // so colour is what separates these levels.
                GameHabitsScoring(
                    code = GameHabitScoringCode.RISKY_LOW,
                    color = "#fde48c",
                    text = "Pratique modérée",
                )
            }

            "4" -> {
                GameHabitsScoring(
                    code = GameHabitScoringCode.RISKY_LOW,
                    color = "#f9cd88",
                    text = "Pratique modérée",
                )
            }

            "5" -> {
                // Codes 5 and 6 both give RISKY_HIGH with the same text and different colours.
                GameHabitsScoring(
                    code = GameHabitScoringCode.RISKY_HIGH,
                    color = "#f3a59d",
                    text = "Pratique élevée",
                )
            }

            "6" -> {
                GameHabitsScoring(
                    code = GameHabitScoringCode.RISKY_HIGH,
                    color = "#df9c95",
                    text = "Pratique élevée",
                )
            }

            else -> {
                GameHabitsScoring(
                    code = GameHabitScoringCode.UNKNOWN,
                    color = "#c8c8c8",
                    text = "Service indisponible",
                )
            }
        }
    }
}
