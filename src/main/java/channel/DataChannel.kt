package channel

/**
 * Channel through which the player's identity was validated. CON and CER are the verified ones.
 */
enum class DataChannel {
    RAW,
    NET,
    CON,
    CER,
}
