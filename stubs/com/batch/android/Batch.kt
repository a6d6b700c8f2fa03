// Stand-in for the Batch push SDK (not served): lets the app's calls run; sends nothing.
package com.batch.android

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Entry point of the push SDK; keeps in memory what callers set, sends nothing. */
object Batch {
    @Volatile
    var config: Config? = null
        private set

    @Volatile
    var isOptedIn: Boolean = false
        private set

    @JvmStatic
    fun setConfig(config: Config) {
        this.config = config
    }

    @JvmStatic
    fun optIn(context: Context) {
        isOptedIn = true
    }

    @JvmStatic
    fun optOut(context: Context) {
        isOptedIn = false
    }

    @JvmStatic
    fun onNewIntent(activity: Activity, intent: Intent?) {}

    object Messaging {
        @Volatile
        var isDoNotDisturbEnabled: Boolean = false
            private set

        @JvmStatic
        fun setDoNotDisturbEnabled(enabled: Boolean) {
            isDoNotDisturbEnabled = enabled
        }

        /** No message ever arrives without the real SDK. */
        @JvmStatic
        fun popPendingMessage(): BatchMessage? = null

        @JvmStatic
        fun show(context: Context, message: BatchMessage) {}
    }

    object Push {
        @Volatile
        var smallIconResourceId: Int = 0
            private set

        @Volatile
        var notificationsColor: Int = 0
            private set

        @JvmStatic
        fun setSmallIconResourceId(resId: Int) {
            smallIconResourceId = resId
        }

        @JvmStatic
        fun setNotificationsColor(color: Int) {
            notificationsColor = color
        }
    }

    object User {
        /** Only known to the real SDK once installed; null here. */
        @JvmStatic
        fun getInstallationID(): String? = null

        @JvmStatic
        fun editor(): BatchUserDataEditor = BatchUserDataEditor()

        @JvmStatic
        @JvmOverloads
        fun trackEvent(event: String, label: String? = null, data: BatchEventData? = null) {}
    }
}
