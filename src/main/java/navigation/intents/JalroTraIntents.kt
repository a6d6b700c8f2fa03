package navigation.intents

import android.content.Context
import android.content.Intent

import fr.taltanix.tech.core.android.model.ModuleComponent

object JalroTraIntents {

    /**
     * Crée un Intent pour naviguer vers l'activité JalroTra en utilisant le nom de classe en String
     * au lieu de référencer directement la classe JalroTraActivity.
     *
     * @param context Le contexte requis pour créer l'Intent
     * @return ModuleIntent configuré pour l'activité JalroTra
     */
    fun createJalroTraIntent(context: Context): ModuleComponent.ModuleIntent.Activity {
        // The class is named by string, so there is no compile link. A rename fails only when the
        // Intent is started.
        val intent = Intent().setClassName(
            context,
            "fr.taltanix.account.jalrotra.activity.JalroTraActivity"
        )

        // Both intents here target the myspace module, not an jalrotra one.
        return ModuleComponent.ModuleIntent.Activity(
            intent = intent,
            module = "myspace"
        )
    }

    /**
     * Crée un Intent pour naviguer vers l'activité JalroTra filtrée par un retailler id.
     * En utilisant le nom de classe en String au lieu de référencer directement la classe JalroTraActivationActivity.
     *
     * @param context Le contexte requis pour créer l'Intent
     * @return ModuleIntent configuré pour l'activité JalroTra
     */
    fun createJalroTraActivationIntent(
        context: Context,
        retailerId: String
    ): ModuleComponent.ModuleIntent.Activity {
        // The extra key must match the one the activation screen looks up. retailerId is put in
        // unchanged.
        val intent = Intent().setClassName(
            context,
            "fr.taltanix.account.jalrotra.activation.ui.JalroTraActivationActivity"
        ).putExtra("fr.taltanix.account.jalrotra.EXTRA_RETAILER_ID", retailerId)

        return ModuleComponent.ModuleIntent.Activity(
            intent = intent,
            module = "myspace"
        )
    }
}
