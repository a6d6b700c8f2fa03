package app.ui.notifications

import androidx.compose.runtime.Composable
import app.ui.header.content.HeaderContent

/**
 * The header bell showing how many notifications are waiting.
 */
@Composable
fun NotificationsCounter(counter: Int) {
    HeaderContent(counter)
}
