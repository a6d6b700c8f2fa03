/*
 * WebViewClient that forwards page loads to a WebNavigationListener and gives up after a timeout.
 * Each page start sets loadState to LOADING and starts a countdown in milliseconds; if it finishes
 * first, loadState becomes ERROR and the listener's onClose runs, after which loads are no longer
 * forwarded. Callers stop the countdown through cancelTimer.
 */
package app.webview

import android.graphics.Bitmap
import android.net.Uri
import android.os.CountDownTimer
import android.webkit.WebView
import app.game.ui.LoadStatus
import app.web.BaseWebViewClient
import app.webbridge.listener.WebNavigationListener
import timber.log.Timber

open class AbstractWebViewClient<T : WebNavigationListener>(
    timeOut: Long = 30000L,
    protected val webviewListener: T
) : BaseWebViewClient() {

    /**
     * A timeOut of 0 or less creates no timer, so no timeout fires and cancelTimer does nothing.
     */
    private val timer = if (timeOut <= 0) null else TimeoutTimer(timeOut, this)

    private class TimeoutTimer(
        private val timeOut: Long,
        private val owner: AbstractWebViewClient<*>
    ) : CountDownTimer(timeOut, 1000L) {
        override fun onFinish() {
            owner.loadState = LoadStatus.ERROR
            owner.webviewListener.onClose()
            Timber.tag("AbstractWebViewClient").d(
                "Timeouted after %d ms",
                timeOut
            )
        }

        override fun onTick(millisUntilFinished: Long) {
        }
    }

    var loadState: LoadStatus = LoadStatus.LOADING

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        Timber.tag("AbstractWebViewClient").d("%s onPageStarted()", url)
        loadState = LoadStatus.LOADING
        timer?.start()
    }

    override fun onPageLoaded(view: WebView, url: String, isDuplicateEvent: Boolean) {
        super.onPageLoaded(view, url, isDuplicateEvent)
        // Loads that arrive while loadState is ERROR, as after a timeout, are not forwarded.
        if (LoadStatus.LOADING == loadState) {
            Timber.tag("AbstractWebViewClient")
                .d("%s onPageFinished, triggering webviewListener.onPageLoaded()", url)
            webviewListener.onPageLoaded(url)
        }
    }

    override fun handleExternalUri(view: WebView, uri: Uri): Boolean =
        if (uri.isHierarchical && uri.getBooleanQueryParameter("goToPage", false)) {
            uri.toString().apply(webviewListener::openUrl)
            true
        } else {
            super.handleExternalUri(view, uri)
        }

    fun cancelTimer() {
        (timer)?.run {
            Timber.tag("AbstractWebViewClient").d("Cancelling timer !")
            cancel()
        }
    }
}
