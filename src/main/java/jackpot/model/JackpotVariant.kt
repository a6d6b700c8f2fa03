package jackpot.model

/**
 * How prominent a game's jackpot is: LARGE for the big draw games, MEDIUM for the others.
 */
enum class JackpotVariant {
    LARGE,
    MEDIUM,
}
