/*
 * Holds a title, off and on texts, a selection flag and an explanation of any type.
 */
package app.pack.model

data class GroupGameModel(
    val title: String,
    val off: String,
    val on: String,
    val selected: Boolean,
    val explanation: Any
)
