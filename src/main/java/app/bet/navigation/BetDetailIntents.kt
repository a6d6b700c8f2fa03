/*
 * Builds an explicit intent for the bet detail activity that carries the BetDetailScreenParameter,
 * wrapped as a module activity intent tagged "bet".
 */
package app.bet.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.domain.navigation.modules.bet.BetDetailScreenParameter
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * A collection of intents to navigate to the BetDetailActivity.
 */
object BetDetailIntents {
    @JvmStatic
    fun createIntent(context: Context, parameters: BetDetailScreenParameter): ModuleComponent.ModuleIntent.Activity {
        val intent = Intent().setClassName(
            context, "fr.taltanix.bet.history.ui.BetDetailActivity"
        )
            .putExtra(
                "fr.taltanix.bet.history.ui.PARAMETERS", parameters
            )
        return ModuleComponent.ModuleIntent.Activity(intent, "bet")
    }
}
