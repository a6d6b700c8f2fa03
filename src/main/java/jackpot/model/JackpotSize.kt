package jackpot.model

/**
 * The room a jackpot is given on screen.
 */
enum class JackpotSize {
    LARGE,
    MEDIUM,
}
