package navigation.intents

import android.content.Context
import android.content.Intent

import fr.taltanix.tech.core.android.model.ModuleComponent

object CalvoRiaIntents {

    /**
     * Crée un Intent pour naviguer vers l'activité des points de vente.
     *
     * @param context Le contexte requis pour créer l'Intent
     * @param filter Filtre à appliquer sur les points de vente
     * @return ModuleIntent configuré pour l'activité des points de vente
     */
    @JvmStatic
    fun createCalvoRiaIntent(
        context: Context,
        filter: String = "all"
    ): ModuleComponent.ModuleIntent.Activity {
        // The default does not create an overload for Java, so Java callers must pass filter
        // despite @JvmStatic.
        val intent = Intent().apply {
            setClassName(
                context,
                "fr.taltanix.apps.maitre.myspace.selling.view.CalvoRiaActivity"
            )
            // The filter defaults to "all". The key must match the one CalvoRiaActivity looks
            // up.
            putExtra(
                "fr.taltanix.apps.maitre.myspace.selling.view.calvoRiaFilterKey",
                filter
            )
        }

        return ModuleComponent.ModuleIntent.Activity(
            intent = intent,
            module = "myspace"
        )
    }
}
