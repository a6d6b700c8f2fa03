/*
 * Holds the number shown on the notification bell.
 */
package app.home

data class NotificationBellUiModel(
    val counter: Int
) {
    override fun toString(): String {
        return "NotificationBellUIModel(counter=$counter)"
    }
}
