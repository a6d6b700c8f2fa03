/*
 * Routes WebView chrome events to the optional handlers in Listeners and logs a warning under
 * consoleTag when the matching handler is missing. JavaScript console output is mapped to Timber
 * levels. New windows go through PopupWindowHandler, which reports the requested URL to
 * windowHandler. Each JavaScript dialog is wrapped by a JsDialog factory together with its result
 * and passed to jsDialogHandler. File chooser requests are wrapped in a FileChooserHelper for
 * fileChooserHandler.
 */
package app.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.webkit.ConsoleMessage
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import timber.log.Timber

/**
 * [WebChromeClient] implementation that delegates window, dialog and file chooser callbacks to injected listeners.
 *
 * @property consoleTag tag associated to JavaScript console log entries
 * @property listeners callbacks implementations configured by client.
 */
class AppWebChromeClient(
    private val consoleTag: String,
    private val listeners: Listeners
) : WebChromeClient() {

    /** Callbacks implementations used by this client. */
    interface Listeners {
        /** Callback used to attach handler for filechoose request. */
        val fileChooserHandler: HelperCheck?

        /** Callback used to handle new window creation. */
        val windowHandler: UrlCallback?

        /** Callback used to handle window close. */
        val windowCloseHandler: ActionCallback?

        /** Callback used to handle JavaScript dialogs. */
        val jsDialogHandler: FlashHelperCheck?
    }

    /**
     * When the platform supplies no poster, a 1x1 ALPHA_8 bitmap is used, so a non-null poster is
     * returned.
     */
    override fun getDefaultVideoPoster(): Bitmap? {
        return super.getDefaultVideoPoster() ?: Bitmap.createBitmap(1, 1, Bitmap.Config.ALPHA_8)
    }

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
        // Without a close handler, the event is logged as a warning instead.
        listeners.windowCloseHandler
            ?.onTriggered()
            ?: Timber.tag(consoleTag).w("Unhandled window close event")
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        // A missing level falls back to DEBUG and is logged through d().
        val level = consoleMessage.messageLevel() ?: ConsoleMessage.MessageLevel.DEBUG
        val message = consoleMessage.message()
        val sourceId = consoleMessage.sourceId()
        val lineNumber = consoleMessage.lineNumber()
        with(Timber.tag(consoleTag)) {
            // LOG is logged at info level and ERROR at warn level; any other level is dropped.
            // Each entry looks like "[WARN] msg (page.js:12)".
            when (level) {
                ConsoleMessage.MessageLevel.TIP -> d("[TIP] %s (%s:%d)", message, sourceId, lineNumber)
                ConsoleMessage.MessageLevel.DEBUG -> d("[DEBUG] %s (%s:%d)", message, sourceId, lineNumber)
                ConsoleMessage.MessageLevel.LOG -> i("[INFO] %s (%s:%d)", message, sourceId, lineNumber)
                ConsoleMessage.MessageLevel.WARNING -> w("[WARN] %s (%s:%d)", message, sourceId, lineNumber)
                ConsoleMessage.MessageLevel.ERROR -> w("[ERROR] %s (%s:%d)", message, sourceId, lineNumber)
                else -> Unit
            }
        }
        // Returning true tells WebView the message was handled, so WebView does not log it itself.
        return true
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // The throwaway popup view is handed back through resultMsg. The dialog and gesture flags
        // appear only in the warning that is logged when no windowHandler is set.
        PopupWindowHandler.attachPopupView(
            view,
            resultMsg,
        ) { url ->
            listeners.windowHandler
                ?.onUrlSelected(url)
                ?: Timber.tag(consoleTag).w(
                    "Unhandled window creation for '%s', dialog=%b, userGesture=%b",
                    url,
                    isDialog,
                    isUserGesture,
                )
        }
        // Returning true tells WebView that a new window is supplied through resultMsg.
        return true
    }

    override fun onJsAlert(view: WebView?, url: String, message: String?, result: JsResult): Boolean {
        // The handler's answer becomes the return value. Returning false when no handler is set
        // leaves the alert to WebView's default handling. The other dialog overrides follow the
        // same pattern.
        return listeners.jsDialogHandler
            ?.isFlashAllowed(JsDialog.alert(url, message, result))
            ?: run {
                Timber.tag(consoleTag).w("Unhandled alert JS dialog")
                false
            }
    }

    override fun onJsBeforeUnload(view: WebView?, url: String, message: String?, result: JsResult): Boolean {
        // Before-unload dialogs also carry a JsResult, which the handler must confirm or cancel to
        // let navigation continue or stop.
        return listeners.jsDialogHandler
            ?.isFlashAllowed(JsDialog.beforeUnload(url, message, result))
            ?: run {
                Timber.tag(consoleTag).w("Unhandled before-unload JS dialog")
                false
            }
    }

    override fun onJsConfirm(view: WebView?, url: String, message: String?, result: JsResult): Boolean {
        return listeners.jsDialogHandler
            ?.isFlashAllowed(JsDialog.confirm(url, message, result))
            ?: run {
                Timber.tag(consoleTag).w("Unhandled confirm JS dialog")
                false
            }
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult,
    ): Boolean {
        // A prompt also passes defaultValue, and its JsPromptResult lets the handler return the
        // entered text.
        return listeners.jsDialogHandler
            ?.isFlashAllowed(JsDialog.prompt(url, message, defaultValue, result))
            ?: run {
                Timber.tag(consoleTag).w("Unhandled prompt JS dialog")
                false
            }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean {
        // Returning true promises WebView that filePathCallback will be called later. An accepting
        // handler must therefore end the request through the helper's result or cancel path, or
        // WebView waits.
        return listeners.fileChooserHandler
            ?.isAllowed(FileChooserHelper(filePathCallback, fileChooserParams))
            ?: run {
                Timber.tag(consoleTag).w("Unhandled file choose request")
                false
            }
    }
}
