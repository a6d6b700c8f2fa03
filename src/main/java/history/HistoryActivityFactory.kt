/*
 * Builds a module activity intent that opens the history screen by its class name and tags it with
 * the history module name.
 */
package history

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object HistoryActivityFactory {

    @JvmStatic
    fun createHistoryActivity(context: Context): ModuleComponent.ModuleIntent.Activity {
        val historyActivity = Intent().setClassName(context, "fr.taltanix.history.ui.MyHistoryActivity")
        return ModuleComponent.ModuleIntent.Activity(historyActivity, "history")
    }

}
