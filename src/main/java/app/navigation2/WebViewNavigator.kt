/*
 * Turns a URL into a module activity intent tagged "base": PDF links go to a viewer chosen by a
 * helper, and any other URL goes to a web view activity with URL and optional title extras.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.util5.chooseViewer
import app.util5.isPdfFile
import fr.taltanix.tech.core.android.model.ModuleComponent

object WebViewNavigator {
  fun createUrlActivity(
    context: Context, url: String,
    title: String? = null
  ): ModuleComponent.ModuleIntent.Activity {
    val pdfUri = Uri.parse(url)
    val intent = if (pdfUri.isPdfFile()) {
      context.chooseViewer(pdfUri)
    } else {
      Intent().setClassName(
        context,
        "fr.taltanix.apps.maitre.ui.activities.WebViewActivity"
      ).putExtra("fr.taltanix.apps.maitre.ui.activities:URL", url).apply {
        // A null title adds no extra, so the title key is simply absent.
        if (title != null) {
          putExtra("fr.taltanix.apps.maitre.ui.activities:TITLE", title)
        }
      }
    }
    return ModuleComponent.ModuleIntent.Activity(intent, "base")
  }
}
