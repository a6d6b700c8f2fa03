package app.scoring

import app.scoring.model.GameHabitScoringCode
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring

class GameHabitsScoringMapper {

    @Suppress("LongMethod")
    fun fromPlayScan(playScan: String?): GameHabitsScoring {
        // Matches the raw string exactly, so null, blank, padded or unlisted values such as " 2"
        // or "7" all fall to the UNKNOWN branch.
        return when (playScan) {
            "0", "1" -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.SAFE,
                    levelColorHex = "#cde6a2",
                    scoreText = "Pratique récréative",
                )
            }
            "2" -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.SAFE_MEDIUM,
                    levelColorHex = "#fdf48c",
                    scoreText = "Pratique modérée",
                )
            }

            "3" -> {
                // Levels 3 and 4 share code and label and differ only in colour, as do 5 and 6;
                // level 2 shares the label but has its own code.
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.RISKY_LOW,
                    levelColorHex = "#fde48c",
                    scoreText = "Pratique modérée",
                )
            }

            "4" -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.RISKY_LOW,
                    levelColorHex = "#f9cd88",
                    scoreText = "Pratique modérée",
                )
            }

            "5" -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.RISKY_HIGH,
                    levelColorHex = "#f3a59d",
                    scoreText = "Pratique élevée",
                )
            }

            "6" -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.RISKY_HIGH,
                    levelColorHex = "#df9c95",
                    scoreText = "Pratique élevée",
                )
            }

            else -> {
                GameHabitsScoring(
                    scoreCode = GameHabitScoringCode.UNKNOWN,
                    levelColorHex = "#c8c8c8",
                    scoreText = "Service indisponible",
                )
            }
        }
    }
}
