/*
 * Extension helpers that configure a WebView. setupWebView enables JavaScript, DOM storage, the
 * wide viewport and multiple windows, and hides the zoom controls. applyForceDark carries the
 * context's night mode into the force-dark settings. Each force-dark call is guarded by a
 * WebViewFeature check, so it does nothing on a WebView that lacks that feature.
 */
package app.webview2

import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

internal fun WebView.setupWebView() {
    isFocusable = true
    isFocusableInTouchMode = true

    settings.apply {
        javaScriptEnabled = true
        setBuiltInZoomControls(false)
        loadWithOverviewMode = true
        setDisplayZoomControls(false)
        useWideViewPort = true
        layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        setSupportMultipleWindows(true)
        javaScriptCanOpenWindowsAutomatically = true
        domStorageEnabled = true
    }

    // The initial scale is given in percent, so 100 shows the page at full size.
    setInitialScale(100)
    setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
    isScrollbarFadingEnabled = true
    setLayerType(View.LAYER_TYPE_HARDWARE, null)
}

internal fun WebView.applyForceDark(settings: WebSettings) {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        WebSettingsCompat.setForceDark(
                settings,
                when {
                    // Passing false means that when neither context defines a night mode, force
                    // dark is turned off.
                    context.isNightMode(false) -> WebSettingsCompat.FORCE_DARK_ON
                    else -> WebSettingsCompat.FORCE_DARK_OFF
                }
        )
    }

    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
        WebSettingsCompat.setForceDarkStrategy(settings, WebSettingsCompat.DARK_STRATEGY_WEB_THEME_DARKENING_ONLY)
    }
}
