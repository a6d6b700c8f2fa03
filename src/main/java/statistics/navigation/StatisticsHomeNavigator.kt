/*
 * Builds an explicit intent with no extras for the statistics home activity, named by class
 * string, and wraps it as a module intent tagged "statistics".
 */
package statistics.navigation

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object StatisticsHomeNavigator {
    fun createActivity(
        context: Context
    ): ModuleComponent.ModuleIntent.Activity = Intent().apply {
        setClassName(
            context,
            "fr.taltanix.statistics.home.ui.StatisticsHomeActivity"
        )
    }.let { ModuleComponent.ModuleIntent.Activity(it, "statistics") }
}
