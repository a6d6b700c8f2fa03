package navigation.intents

import android.content.Context
import android.content.Intent

import fr.taltanix.tech.core.android.model.ModuleComponent

object JalvaRelIntents {

    /**
     * Crée un Intent pour naviguer vers l'activité ABO+ en utilisant le nom de classe en String
     * au lieu de référencer directement la classe JalvaRelActivity.
     *
     * @param context Le contexte requis pour créer l'Intent
     * @return ModuleIntent configuré pour l'activité ABO+
     */
    fun createJalvaRelIntent(context: Context): ModuleComponent.ModuleIntent.Activity {
        // The class is named by string, so a rename fails only when the Intent is started.
        // setClassName resolves it in this context's package.
        val intent = Intent().setClassName(
            context,
            "fr.taltanix.apps.maitre.jalvarel.views.JalvaRelActivity"
        )

        // Routed to the myspace module.
        return ModuleComponent.ModuleIntent.Activity(
            intent = intent,
            module = "myspace"
        )
    }
}
