package platform

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import fr.taltanix.apps.maitre.R

/**
 * Creates the notification channel the app's notifications are posted on. Creating a channel that
 * already exists only updates its name and description, so this runs on every start.
 */
object NotificationManagerHelper {

    const val DEFAULT_CHANNEL_ID = "default"

    @RequiresApi(Build.VERSION_CODES.O)
    fun setupNotificationChannels(context: Context) {
        val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return
        val channel = NotificationChannel(
            DEFAULT_CHANNEL_ID,
            context.getString(R.string.notification_channel_default_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = context.getString(R.string.notification_channel_default_description)
        notificationManager.createNotificationChannel(channel)
    }
}
