package app.ui.extensions

import android.content.Context
import fr.taltanix.apps.maitre.di.AppLegacyComponentProvider
import di.WebViewComponent

fun Context.getAppLegacyComponent(): WebViewComponent {
    // Throws ClassCastException unless the application class implements
    // AppLegacyComponentProvider.
    return (this.applicationContext as AppLegacyComponentProvider).getWebViewComponent()
}
