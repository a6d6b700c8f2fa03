/*
 * Builds an explicit intent for a web view activity named by class string, passes the URL as an
 * extra, and wraps it as a module intent tagged "base".
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import fr.taltanix.tech.core.android.model.ModuleComponent

object MaxBrightnessWebViewNavigator {
  fun createActivity(context: Context, url: String): ModuleComponent.ModuleIntent.Activity {
    return Intent()
      .setClassName(context, "fr.taltanix.apps.maitre.myspace.views.MaxBrightnessWebViewActivity")
      .putExtra("fr.taltanix.apps.maitre.ui.activities:URL", url)
      .let { ModuleComponent.ModuleIntent.Activity(it, "base") }
  }
}
