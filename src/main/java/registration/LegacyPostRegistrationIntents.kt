package registration

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intent of the legacy post-registration screen, which suggests a game to play.
 */
object LegacyPostRegistrationIntents {

    fun createLegacyPostRegistrationActivity(context: Context): ModuleComponent.ModuleIntent.Activity =
        ModuleComponent.ModuleIntent.Activity(
            Intent().setClassName(
                context,
                "fr.taltanix.postregistration.ui.PostRegistrationActivity"
            ),
            "postregistration"
        )
}
