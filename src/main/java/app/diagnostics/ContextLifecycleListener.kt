package app.diagnostics

import android.content.Context

/**
 * Écouteur notifié de l'attachement et du détachement d'un contexte Android.
 */
interface ContextLifecycleListener {

    /**
     * No ordering with onContextDetached is enforced here.
     */
    fun onContextAttached(context: Context)

    fun onContextDetached(context: Context)
}
