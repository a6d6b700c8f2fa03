package app.ui.screen

/**
 * The steps of the bet flow. Each name is also the route of its destination, read back with
 * valueOf.
 */
enum class BetStep {
    PREPARATION,
    RECAP,
    CONFIRM
}
