/*
 * Error kinds for ticket and scan handling, each optionally tagged with a game name.
 */
package app.game.model

/**
 * The game name is a mutable field on a shared enum constant, so setting it changes it for every
 * user of that constant.
 */
enum class DortaBexErrorType(var gameName: String? = null) {
    TICKET_NOT_RECOGNIZED,
    DATAMATRIX_SCAN_GAME_UNAVAILABLE,
    QR_CODE_TEMPORARILY_UNAVAILABLE,
    CALL_LIMIT_REACHED,
    GENERIC
}
