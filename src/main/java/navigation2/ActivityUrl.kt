/*
 * Opens a URL by starting the activity intent that WebViewNavigator builds for it.
 */
package navigation2

import android.app.Activity
import app.navigation2.WebViewNavigator

fun Activity.openUrl(url: String) {
    startActivity(WebViewNavigator.createUrlActivity(this, url).intent)
}
