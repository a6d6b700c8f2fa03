/*
 * Holds three Int values; only the title may be null.
 */
package app.notification

data class NotificationMessageUIModel(
    val icon: Int,
    val message: Int,
    val title: Int?
)
