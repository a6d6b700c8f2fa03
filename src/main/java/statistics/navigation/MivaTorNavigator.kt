/*
 * Builds an explicit intent for a statistics details activity named by class string, passes the
 * game type as its name string, and wraps it under the "statistics" module tag.
 */
package statistics.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent
import lottery.statistics.GameType

object MivaTorNavigator {
    fun createActivity(
        context: Context,
        gameType: GameType
    ): ModuleComponent.ModuleIntent.Activity = Intent().apply {
        setClassName(
            context,
            "fr.taltanix.statistics.details.ui.MivaTorActivity"
        )
        putExtra("fr.taltanix.statistics.details.ui.EXTRA_GAME_TYPE", gameType.name)
    }.let { ModuleComponent.ModuleIntent.Activity(it, "statistics") }
}
