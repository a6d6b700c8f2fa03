package app.notification

import app.mission.ui.ChipUiModel

/**
 * Content of the notification center: its chips in display order.
 */
data class NotificationCenterUiModel(
    val items: List<ChipUiModel>,
)
