/*
 * Holds a ball's label, a selection flag and a data value of any type.
 */
package app.pack.model

data class FlashBallModel(
    val label: String,
    val selected: Boolean,
    val data: Any,
)
