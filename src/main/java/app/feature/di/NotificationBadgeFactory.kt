/*
 * Wraps a notification count into the bell UI model, without checking the count.
 */
package app.feature.di

import app.home.NotificationBellUiModel

class NotificationBadgeFactory {
    fun createNotificationBadge(notificationCount: Int): NotificationBellUiModel {
        return NotificationBellUiModel(notificationCount)
    }
}
