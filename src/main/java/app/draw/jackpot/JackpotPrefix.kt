package app.draw.jackpot

/**
 * Draw announce : Jackpot prefix
 *
 */
enum class JackpotPrefix {
    /**
     * Minimum jackpot
     *
     */
    MINIMUM,
    /**
     * Close to jackpot
     *
     */
    CLOSE_TO,
    /**
     * Up to jackpot
     *
     */
    UP_TO,
    /**
     * No specific prefix jackpot
     *
     */
    NONE
}
