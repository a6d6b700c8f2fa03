/*
 * Lazily creates one shared holder of app-wide services.
 */
package app.core

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import screen.ScreenConfig
import api.ApiClient
import storage.PreferenceStore

class AppContainer private constructor(context: Context) {

    companion object {
        var instance: AppContainer? = null
            @JvmStatic get

        /**
         * Synchronized so concurrent first calls build only one container; later calls return it
         * and ignore their context argument.
         */
        @JvmStatic
        @Synchronized
        fun getOrCreate(context: Context): AppContainer {
            if (instance == null) {
                instance = AppContainer(context)
            }
            return instance!!
        }
    }

    val preferenceStore: PreferenceStore = PreferenceStore(context)

    val screenManager: ScreenConfig = run {
        val displayMetrics = DisplayMetrics()
        // Throws ClassCastException unless the given context is an Application.
        ScreenConfig(context as Application, displayMetrics)
    }

    /**
     * Built after preferenceStore, since property initializers run in declaration order.
     */
    val apiClient: ApiClient = ApiClient(preferenceStore)
}
