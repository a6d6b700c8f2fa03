/*
 * Exposes a static checkContext that accepts a Context and does nothing with it.
 */
package fr.taltanix.apps.maitre

import android.content.Context

class AppContextHelper {

    companion object {
        @JvmStatic
        fun checkContext(context: Context) {
            //noop
        }
    }
}
