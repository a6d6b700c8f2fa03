package setup

import android.content.Context
import com.google.android.material.internal.ThemeEnforcement

/**
 * Checks, before a custom view inflates its children, that its context carries an AppCompat theme.
 */
object ContextSetup {
    fun prepare(context: Context) = ThemeEnforcement.checkAppCompatTheme(context)
}
