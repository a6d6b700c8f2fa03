package fdjprotect

/**
 * Level of the player's gaming habits, from recreational (SAFE) to risky (RISKY_HIGH).
 */
enum class GameHabitScoringCode {
    SAFE,
    SAFE_MEDIUM,
    RISKY_LOW,
    RISKY_HIGH,
    UNKNOWN,
}
