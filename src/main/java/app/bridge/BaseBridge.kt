package app.bridge

import app.webview2.WebViewBridge

/**
 * Script helpers shared by the web bridges. Every helper only builds a script and hands it to the
 * runner; the page answers through the callbacks named in that script.
 */
class BaseBridge private constructor() {

    /**
     * Runs [call], a page expression that may return a promise or a plain value, and passes its
     * outcome to [onFulfilled] or [onRejected]. A synchronous throw of [call] goes to [onRejected]
     * as well.
     */
    fun callPromise(runner: WebViewBridge, call: String, onFulfilled: String, onRejected: String) {
        runner.evaluateJavascript2(
            """(function () {
    try {
        Promise.resolve($call).then($onFulfilled, $onRejected);
    } catch (e) {
        ($onRejected)(e);
    }
})();""",
        )
    }

    /**
     * Closes every on-demand layer of the page for [siteName] first, then runs [call] as
     * [callPromise] does. A failure to close the layers is reported to [onRejected].
     */
    fun closeLayersThenCall(
        runner: WebViewBridge,
        siteName: String,
        call: String,
        onFulfilled: String,
        onRejected: String,
    ) {
        callPromise(
            runner,
            "Promise.resolve(window.ApiFrontCompte.Application.closeAllOnDemandLayers('$siteName'))" +
                ".then(function () { return $call; })",
            onFulfilled,
            onRejected,
        )
    }

    /**
     * Runs [subscription] and keeps what it returns (the page's unsubscribe handle, or a promise
     * of it) under [key], so that [unsubscribeEvent] with the same key can release it.
     */
    fun subscribeEvent(runner: WebViewBridge, key: String, subscription: String) {
        runner.evaluateJavascript2("window['$key'] = $subscription")
    }

    /**
     * Releases the handle kept under [key] by [subscribeEvent], if any, and forgets it.
     */
    fun unsubscribeEvent(runner: WebViewBridge, key: String) {
        runner.evaluateJavascript2(
            """(function () {
    let handle = window['$key'];
    window['$key'] = null;
    Promise.resolve(handle).then(function (unsubscribe) {
        if (typeof unsubscribe === 'function') {
            unsubscribe();
        }
    });
})();""",
        )
    }

    companion object {
        /** The instance every bridge uses. */
        val DEFAULT = BaseBridge()
    }
}
