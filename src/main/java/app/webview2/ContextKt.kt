package app.webview2

import android.content.Context
import android.content.res.Configuration

// Falls back to the application context's night mode when this context's is neither set to yes nor no.
internal fun Context.isNightMode(defaultValue: Boolean): Boolean {
    // Only the night bits of uiMode are compared, so an undefined value falls through to the
    // application context, then to defaultValue.
    return when (this.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
        Configuration.UI_MODE_NIGHT_YES -> true
        Configuration.UI_MODE_NIGHT_NO -> false
        else -> when (applicationContext.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            else -> defaultValue
        }
    }
}
