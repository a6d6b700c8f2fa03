package navigation.intents

import android.content.Context
import android.content.Intent

import fr.taltanix.tech.core.android.model.ModuleComponent

object SettingsIntents {

    /**
     * Crée un Intent pour naviguer vers l'activité des réglages de MySpace.
     *
     * @param context Le contexte requis pour créer l'Intent
     * @return ModuleIntent configuré pour l'activité des réglages de MySpace.
     */
    fun createSettingsIntent(
        context: Context,
    ): ModuleComponent.ModuleIntent.Activity {
        // There are no extras, only the class name. It is given as a string and resolved in this
        // context's package.
        val intent = Intent().apply {
            setClassName(
                context,
                "fr.taltanix.apps.maitre.myspace.views.SettingsActivity"
            )
        }

        // A rename of SettingsActivity shows up only when the Intent is started.
        return ModuleComponent.ModuleIntent.Activity(
            intent = intent,
            module = "myspace"
        )
    }
}
