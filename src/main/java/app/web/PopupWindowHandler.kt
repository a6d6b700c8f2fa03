package app.web

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebView
import android.webkit.WebViewClient
import fr.taltanix.tech.core.android.WebView as CoreWebView

object PopupWindowHandler {

    /** Hands an offline web view to the new-window request and reports the URL it tries to open. */
    fun attachPopupView(parentWebView: WebView, message: Message, onUrlExtracted: (String) -> Unit) {
        // A fresh view is created, so the popup never reuses the parent's view.
        val view = CoreWebView.create(parentWebView.context) { popupView: CoreWebView<CoreWebView.WebViewDelegate> ->
            NoNetworkWebView(view = popupView, onUrlExtracted = onUrlExtracted)
        }
        (message.obj as WebView.WebViewTransport).webView = view
        // The transport's webView must be set before the message is sent, or the WebView gets no
        // target for the new window.
        message.sendToTarget()
    }

    /** Popup delegate that cuts the view off the network and only reports the URL it starts loading. */
    private class NoNetworkWebView(
        view: CoreWebView<CoreWebView.WebViewDelegate>,
        onUrlExtracted: (String) -> Unit,
    ) : CoreWebView.WebViewDelegate() {

        override fun release() { /* no-op */
        }

        init {
            // Network is disabled and loads are blocked so the popup never fetches the page. Only
            // its URL is captured.
            view.setNetworkAvailable(false)
            view.settings.blockNetworkLoads = true
            view.webViewClient = StopOnStartClient(onUrlExtracted)
        }
    }

    private class StopOnStartClient(private val onUrlExtracted: (String) -> Unit) : WebViewClient() {

        override fun onPageStarted(webView: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(webView, url, favicon)
            // Loading stops before the URL is reported. Destruction is posted so it runs after
            // this callback returns, not while the view is still dispatching it.
            webView.stopLoading()
            onUrlExtracted(url)
            webView.post { destroyView(webView) }
        }

        private fun destroyView(webView: WebView) {
            webView.destroy()
        }
    }
}
