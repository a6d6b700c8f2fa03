package bet.detail.model

/**
 * Each constant names a bet template; UNKNOWN covers any template not listed.
 */
enum class BetFormat {
    /** Quick flash */
    QUICK_FLASH,

    /** Classic bet template */
    CLASSIC_BET,

    /** Abo Plus */
    ABO_PLUS_BET,

    /** Speedy Bet */
    SPEEDY_BET,

    /** Multi chances */
    MULTI_CHANCES_BET,

    /** Draw break */
    DRAW_BREAK,

    RECAP,

    /** Unknown bet template */
    UNKNOWN,
}
