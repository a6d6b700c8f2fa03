package illiko

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.bet.data.model.BetIllikoParameters
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the launch intent of an Illiko bet's detail screen inside the "bet" module.
 */
object IllikoNavigator {

    fun buildIntent(context: Context, parameters: BetIllikoParameters): ModuleComponent.ModuleIntent.Activity {
        // The target is named by string, so renaming that activity breaks this at runtime, not
        // compile time.
        val intent = Intent()
            .setClassName(context, "fr.taltanix.bet.history.ui.BetIllikoDetailsActivity")
            .putExtra("fr.taltanix.bet.history.ui.EXTRA_DETAILS", parameters)
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
