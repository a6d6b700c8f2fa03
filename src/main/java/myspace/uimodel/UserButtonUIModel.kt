package myspace.uimodel

/**
 * A button at the bottom of the My Space screen.
 *
 * @property text label of the button.
 */
data class UserButtonUIModel(
    val text: String,
)
