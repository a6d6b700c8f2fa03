package tabs

import android.content.Context
import android.content.Intent
import app.nav.tabs.NavigationTab
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Builds the intent that opens the tabbed home on a given tab.
 */
object TabIntents {

    /**
     * The tab travels as its enum name, which HomeActivity reads back with valueOf.
     */
    fun buildTabActivity(context: Context, tab: NavigationTab) = ModuleComponent.ModuleIntent.Activity(
        Intent()
            .setClassName(context, "fr.taltanix.apps.maitre.home.view.HomeActivity")
            .putExtra("fr.taltanix.apps.maitre.home.view.EXTRA_TAB", tab.name),
        "base",
    )
}
