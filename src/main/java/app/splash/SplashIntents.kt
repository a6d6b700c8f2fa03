/*
 * Builds intents that launch the splash module's initialisation activity by class name, either
 * carrying a deeplink and host wrapped as a module activity intent, or restarting it in a fresh
 * task.
 */
package app.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.taltanix.tech.core.android.model.ModuleComponent

object SplashIntents {

    fun createDeeplinkActivity(context: Context, deeplink: Uri?, host: String?): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent()
        // The activity is named by a string, so the launch fails at runtime if that class name no
        // longer matches.
        intent.setClassName(
            context,
            "fr.taltanix.splashscreen.ui.AppInitialisationActivity"
        )
        // Both extras are put even when null, under keys prefixed with the activity's name.
        intent.putExtra("AppInitialisationActivity:DEEPLINK", deeplink)
        intent.putExtra("AppInitialisationActivity:HOST", host)
        return ModuleComponent.ModuleIntent.Activity(
            intent,
            "splashscreen"
        )
    }

    // Starts the initialisation screen in a fresh task, clearing the existing one.
    fun createRestartIntent(context: Context): Intent =
        Intent()
            .setClassName(context, "fr.taltanix.splashscreen.ui.AppInitialisationActivity")
            .setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
                        or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
}
