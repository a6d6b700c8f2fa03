package fallback

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * The module opened on a first install when the launch intent is no deeplink the app handles:
 * the onboarding carousel.
 */
object FallbackModule {
    fun create(context: Context): ModuleComponent.ModuleIntent.Activity =
        ModuleComponent.ModuleIntent.Activity(
            Intent().setClassName(context, "fr.taltanix.apps.maitre.onboarding.view.OnBoardingActivity"),
            "onboarding"
        )
}
