package deeplink

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import common.CommonStrings
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity

/**
 * Builds the intent that opens an entry uri: a uri of the app's own deeplink scheme goes back to
 * the app, which routes it; a web address opens in the in-app web view with the entry title.
 */
class DeeplinkManager {

    /**
     * @return null for a uri that is neither the app's scheme nor a web address.
     */
    fun buildIntent(uri: String, title: String, context: Context): Intent? {
        val parsedUri = uri.toUri()
        return when (parsedUri.scheme) {
            context.getString(CommonStrings.deeplinkScheme) ->
                Intent(Intent.ACTION_VIEW, parsedUri).setPackage(context.packageName)

            "http", "https" -> WebViewActivity.buildIntent(context, uri, title)
            else -> null
        }
    }
}
