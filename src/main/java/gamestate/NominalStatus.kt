package gamestate

/**
 * Single-entry enum, so NOMINAL is the only value it can hold.
 */
internal enum class NominalStatus {
    NOMINAL;
}
