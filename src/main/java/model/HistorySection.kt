package model

/**
 * The sections of the history list, in the order they appear on screen.
 */
enum class HistorySection {
    PROGRESS_GAMES,
    TERMINATED_GAMES,
    SECURITY_INFO,
}
