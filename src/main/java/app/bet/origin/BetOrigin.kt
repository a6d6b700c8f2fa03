package app.bet.origin

/**
 * How a bet grid was made: picked by hand, drawn at random (flash, from the screen it was asked
 * on), taken from a favourite or from the last bet.
 */
enum class BetOrigin {
    FLASH,
    MANUAL,
    FAVORITE,
    LAST_BET,
    FLASH_HOME,
    FLASH_RECAP,
    FLASH_HISTORY,
    FLASH_RECEIPT,
    FLASH_PACK
}
