/*
 * User actions the screen reports: back, purse click, toggling one ball by id, and finishing
 * edition.
 */
package app.calrorix.ui

sealed class CalroRixEvent {
    data object Back : CalroRixEvent()

    data object PurseClick : CalroRixEvent()

    data class BallSelected(val ballId: String, val isSelected: Boolean) : CalroRixEvent()

    data object EditionDone : CalroRixEvent()
}
