/*
 * Wraps the platform WebView so that its context can be switched between an activity and the
 * application context. Instances come only from create, which logs any construction failure and
 * returns null instead of throwing. The view builds its delegate from itself and passes detach and
 * release calls on to it. Destroying the view marks it as destroyed, detaches it from
 * LabelsLotoMapper, destroys the platform view and then releases the delegate. Calling open
 * remembers the URL so that WebViewDefaultUrl.reload can load it again.
 */
package fr.taltanix.tech.core.android

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.ApplicationInfo
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import annotations.MethodAnnotation
import app.webview2.WebViewBridge
import app.webview2.applyForceDark
import labels.LabelsLotoMapper
import logging.AppLogger
import webhelper.WebViewHelper

@SuppressLint("ViewConstructor")
class WebView<D : WebView.WebViewDelegate> private constructor(
    private val contextWrapper: MutableContextWrapper,
    creator: (webview: WebView<D>) -> D,
) : android.webkit.WebView(contextWrapper), WebViewBridge {

    /**
     * Built while the view is still being constructed, before destroyed and defaultUrl are
     * initialized.
     */
    val delegate = creator(this)

    private var destroyed = false

    var defaultUrl: WebViewDefaultUrl? = null
        private set

    init {
        applyForceDark(settings)
    }

    override fun evaluateJavascript2(script: String) {
        evaluateJavascript(script, null)
    }

    companion object {
        /**
         * Returns null when construction fails, and the failure is logged instead of thrown.
         */
        fun <D : WebViewDelegate> create(context: Context, creator: (webview: WebView<D>) -> D): WebView<D>? {
            val appContext = context.applicationContext

            // Remote debugging is only turned on for debuggable builds
            if (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
                runCatching {
                    android.webkit.WebView.setWebContentsDebuggingEnabled(true)
                }.onFailure {
                    AppLogger.withTag("WebView").warn(it, "Failed to enable webview debugging")
                }
            }

            var webView: WebView<D>? = null

            runCatching {
                WebView(MutableContextWrapper(appContext), creator).also {
                    LabelsLotoMapper.attach(it)
                }
            }.onSuccess {
                webView = it
            }.onFailure {
                AppLogger.withTag("WebView").error(it, "Failed to create webview")
            }

            // WebViewHelper.clear runs only after the view has been created successfully.
            if (webView != null) {
                WebViewHelper.clear(appContext)
            }

            return webView
        }
    }

    fun bindToLifecycle(activity: ComponentActivity) {
        val lifecycle = activity.lifecycle

        // A destroyed activity is skipped, because ON_DESTROY will not be delivered again and the
        // wrapper would keep holding it.
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }

        contextWrapper.setBaseContext(activity)

        // Falls back to the application context so the activity is not leaked once destroyed
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    contextWrapper.setBaseContext(contextWrapper.applicationContext)
                }
            }
        })
    }

    fun isDestroyed() = destroyed

    override fun destroy() {
        // Set first so that isDestroyed reports true even if super.destroy fails.
        destroyed = true

        LabelsLotoMapper.detach(this)

        runCatching { super.destroy() }.onFailure {
            AppLogger.withTag("WebView").warn(it, "Failed to destroy webview")
        }

        // Still runs when super.destroy fails, because that failure is only logged.
        delegate.release()
    }

    fun open(url: String) {
        // Stored before loading so that reload can return to this URL later.
        defaultUrl = WebViewDefaultUrl(url)
        loadUrl(url)
    }

    @MethodAnnotation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        delegate.onDetach()
    }

    abstract class WebViewDelegate {
        abstract fun release()

        open fun onDetach() {}
    }

    inner class WebViewDefaultUrl(private val url: String) {
        /**
         * Loads through the overridden loadUrl and leaves defaultUrl unchanged.
         */
        fun reload() = this@WebView.loadUrl(url)
    }
}
