package app.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import fr.taltanix.tech.core.android.model.ModuleComponent

object DeeplinkIntentFactory {
    // Cette méthode aura besoin de 'Context' pour savoir où démarrer l'activité
    @JvmStatic
    fun createDeeplinkIntent(context: Context, uri: Uri?): ModuleComponent.ModuleIntent.Activity {

        // 1. On trouve la classe en String
        val activityClass = "fr.taltanix.apps.maitre.ui.deeplink.view.DeeplinkActivity"

        // 2. On crée l'Intent Android
        val internalIntent = Intent().apply {
            // On le lance explicitement vers la bonne activité
            setClassName(context, activityClass)

            // On utilise ton Uri dans le champ 'data'
            action = Intent.ACTION_VIEW
            // A null uri is allowed; the intent then carries no data.
            data = uri

            // Marque l'intent comme lancé depuis l'application
            putExtra("FROM_INAPP", true)
        }

        // 3. On renvoie le wrapper du module
        return ModuleComponent.ModuleIntent.Activity(
            internalIntent,
            "deeplink"
        )
    }
}
