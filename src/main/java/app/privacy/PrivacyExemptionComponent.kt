/*
 * Builds the module intent that opens the privacy exemption screen, packaged as an activity entry
 * under the "privacy" key.
 */
package app.privacy

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object PrivacyExemptionComponent {
    fun buildActivity(context: Context) =
        ModuleComponent.ModuleIntent.Activity(
            Intent().apply {
                // The activity is targeted by class name in the context's own package, so renaming
                // that class silently breaks launching.
                setClassName(
                    context,
                    "fr.taltanix.privacy.view.PrivacyExemptionActivity"
                )
            },
            "privacy"
        )
}
