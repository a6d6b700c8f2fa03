package app.web

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.util5.chooseViewer
import app.util5.isPdfFile
import timber.log.Timber

/**
 * [WebViewClient] base implementation, that takes care of error logging and page loading notification.
 */
open class BaseWebViewClient : WebViewClient() {

    /** Flag indicating if the current page has been loaded. */
    private var pageLoaded = false

    /**
     * The legacy string form is parsed as given, without decoding, and the request form uses
     * request.url undecoded. Both are final,
     * so subclasses customise through handleExternalUri.
     */
    final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return handleExternalUri(view, Uri.parse(url))
    }

    final override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return handleExternalUri(view, request.url)
    }

    @Deprecated("Deprecated in Java")
    final override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
        Timber.tag("BaseWebViewClient").w(
            "Received error: %d %s, for %s",
            errorCode,
            description,
            failingUrl,
        )
        // failingUrl is parsed the same way. Null stays null.
        onLoadError(view, errorCode, description, failingUrl?.let { Uri.parse(failingUrl) })
    }

    final override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        val errorCode = error.errorCode
        // A null description is replaced by "...".
        val description = error.description ?: "..."
        val isMainFrame = request.isForMainFrame
        Timber.tag("BaseWebViewClient").w(
            "Received error: %d %s, for %s (%s frame)",
            errorCode,
            description,
            request.url,
            if (isMainFrame) "main" else "secondary",
        )
        // Subframe errors are only logged. onLoadError fires only for the main frame.
        if (isMainFrame) {
            onLoadError(view, errorCode, description, request.url)
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.tag("BaseWebViewClient").w(
            "Received HTTP error: %d, for %s (%s)",
            errorResponse.statusCode,
            request.url,
            errorResponse.mimeType,
        )
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
        super.onReceivedSslError(view, handler, error)
        Timber.tag("BaseWebViewClient")
            .w("Received SSL error: %d, for %s", error.primaryError, error.url)
    }

    final override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        // The first finish after onPageStarted reports false. Any further finish before the next
        // start reports true.
        val duplicated = pageLoaded
        pageLoaded = true
        onPageLoaded(view, url, duplicated)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Reset so the next finish counts as the first one.
        pageLoaded = false
    }

    /**
     * Notifies child implementation that current page has been loaded.
     *
     * @param view current view.
     * @param url url of current page.
     * @param isDuplicateEvent flag indicating if the notification is a duplicate.
     */
    protected open fun onPageLoaded(view: WebView, url: String, isDuplicateEvent: Boolean) {}

    /**
     * Notifies actual implementation that current page load failed.
     *
     * @param view the view that is displaying the web page
     * @param errorCode the error code
     * @param description a String describing the error
     * @param failingUrl the url that failed to load
     */
    protected open fun onLoadError(view: WebView, errorCode: Int, description: CharSequence?, failingUrl: Uri?) {}

    /**
     * Handles an click from current web page.
     * Default implementation opens URIs matched by [isPdfFile] in a viewer and handles mailto links.
     *
     * @param view current [WebView] instance.
     * @param uri URI being tested.
     *
     * @return true if handled.
     */
    protected open fun handleExternalUri(view: WebView, uri: Uri): Boolean = when {
        // PDF detection is checked before mailto. Returning true keeps the WebView from loading
        // the URI itself.
        uri.isPdfFile() -> {
            val context = view.context
            context.startActivity(context.chooseViewer(uri))
            true
        }
        uri.toString().startsWith("mailto:") -> {
            val helper = MailIntentHelper()
            // This returns true even when no mail intent could be built, so a mailto link is never
            // loaded in the WebView.
            helper.createMailIntent(view.context, uri)?.let {
                view.context.startActivity(it)
            }
            true
        }
        else -> false
    }

    companion object
}
