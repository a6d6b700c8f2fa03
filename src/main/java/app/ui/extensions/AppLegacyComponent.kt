package app.ui.extensions

import android.content.Context
import di.WebViewComponentProvider
import di.WebViewComponent

fun Context.getAppLegacyComponent(): WebViewComponent {
    // Throws ClassCastException unless the application class implements
    // WebViewComponentProvider.
    return (this.applicationContext as WebViewComponentProvider).webViewComponent()
}
