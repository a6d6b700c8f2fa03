/*
 * Native object called from page script that forwards close requests to whichever Callback is
 * attached. A call to close while no callback is attached does nothing, and detach drops the held
 * reference.
 */
package fr.taltanix.apps.maitre.datas.models.webapp.bridge

import android.content.Context
import android.webkit.JavascriptInterface
import core.dispatchers.CoroutineDispatchers
import di.coreComponent
import kotlinx.coroutines.CoroutineScope

class CloseJavascriptInterface(context: Context) {
    private val scope: CoroutineScope

    private val dispatchers: CoroutineDispatchers
    private var callback: Callback? = null

    init {
        val coreComponent = context.coreComponent
        scope = coreComponent.applicationScope
        dispatchers = coreComponent.resourceProvider
    }

    fun attach(callback: Callback) {
        this.callback = callback
    }

    @JavascriptInterface
    fun close() {
        callback?.close()
    }

    fun detach() {
        callback = null
    }

    interface Callback {
        fun close()
    }
}
