package deeplink

import android.content.Context
import android.content.Intent
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity

/**
 * Intent of the in-app web view showing [url].
 */
class WebViewIntentBuilder(private val url: String) {

    fun build(context: Context): Intent = WebViewActivity.buildIntent(context, url)
}
