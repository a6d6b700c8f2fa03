package app.bet.click

/**
 * How a deleted grid's background leaves: Shrink collapses its height so the content below moves
 * up; Slide moves it down by its own height.
 */
enum class ExitAnimationType {
    Shrink,
    Slide
}
