package di

import android.content.Context

/**
 * Throws ClassCastException if the application context lacks CoreComponentProvider.
 */
fun Context.coreComponent(): CoreComponent {
    return (applicationContext as CoreComponentProvider).coreComponent()
}
