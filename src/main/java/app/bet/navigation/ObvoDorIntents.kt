/*
 * Builds the explicit intent for the pack confirm activity and passes a single
 * ObvoDorScreenParameter to it.
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.navigation.modules.bet.ObvoDorScreenParameter
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the Confirm Bets.
 */
object ObvoDorIntents {

    @JvmStatic
    fun createIntent(context: Context,
                     parameter: ObvoDorScreenParameter
        ): ModuleComponent.ModuleIntent.Activity {
        // The parameter goes under a key in the activity's own package namespace. No shared
        // constant holds that key, so the activity must read it back with exactly this string.
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.pack.confirm.ui.ObvoDorActivity"
        )
            .putExtra(
                "fr.taltanix.bet.pack.confirm.ui.PARAMETER",
                parameter
            )
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
