/*
 * Receives redirect codes from page script and hands them to the attached Callback; codes arriving
 * before attach or after detach are dropped.
 */
package fr.taltanix.apps.maitre.datas.models.webapp.bridge

import android.webkit.JavascriptInterface

class PromotionsJavascriptInterface {
    private var callback: Callback? = null

    fun attach(callback: Callback) {
        this.callback = callback
    }

    fun detach() {
        callback = null
    }

    @JavascriptInterface
    fun onUrlRedirect(code: String) {
        callback?.onUrlRedirect(code)
    }

    interface Callback {
        fun onUrlRedirect(code: String)
    }
}
