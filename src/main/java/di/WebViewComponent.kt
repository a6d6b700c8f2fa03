package di

import fr.taltanix.apps.maitre.ui.activities.WebViewActivity

/**
 * Injection entry for WebViewActivity, built through a Factory taking no arguments.
 */
interface WebViewComponent {

    fun injectWebViewActivity(webViewActivity: WebViewActivity)

    interface Factory {
        fun create(): WebViewComponent
    }
}
