package registration

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intent of the post-registration screen whose content comes from the CMS.
 */
object PostRegistrationIntents {

    fun createPostRegistrationActivity(context: Context): ModuleComponent.ModuleIntent.Activity =
        ModuleComponent.ModuleIntent.Activity(
            Intent().setClassName(
                context,
                "fr.taltanix.postregistration.ui.PostRegistrationDynamicContentActivity"
            ),
            "postregistration"
        )
}
