package app.ext

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.R
import app.webview2.isNightMode

fun Context.findFragmentManager(): FragmentManager? {

    // FragmentActivity must be tested first because it is itself a ContextWrapper. Wrappers are
    // unwrapped recursively, and null is returned when the chain ends without an activity.
    return when (this) {

        is FragmentActivity -> supportFragmentManager

        is ContextWrapper -> baseContext.findFragmentManager()

        else -> null
    }

}


/**
 * Return a Context with the given UI mode to expose the correct resources.
 *
 * @param nightMode whether night mode is enabled, if necessary forces night mode resources in a new context
 * @return a new [Context]. If night mode state matches the given [nightMode] the current [Context] is returned.
 *         Otherwise [nightMode] resources are forced in a new context.
 */
fun Context.withNightMode(nightMode: Boolean): Context {

    val isCurrentlyNightMode = isNightMode(!nightMode)
    // When the mode already matches, the receiver is returned unchanged and no context is created.
    if (isCurrentlyNightMode == nightMode) return this

    val uiMode = if (nightMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
    val configuration = resources.configuration
    val modifiedConfiguration = Configuration(configuration).apply {
        // Only the night bits are cleared and replaced, so the UI mode type bits are kept.
        this.uiMode = (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or uiMode
    }

    val newContext = createConfigurationContext(modifiedConfiguration)

    return ContextThemeWrapper(newContext, R.style.NightTheme)
}
