package app.webbridge.listener

import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.CloseJavascriptInterface
import fr.taltanix.apps.maitre.datas.models.webapp.bridge.PromotionsJavascriptInterface

/**
 * The screen hosting a web view component: receives what the page and its bridge ask for, and
 * decides on file choosers ([HelperCheck]), new windows ([UrlCallback]) and window closing
 * ([ActionCallback]).
 */
interface WebViewCallback : HelperCheck, UrlCallback, ActionCallback, FlashHelperCheck,
    CloseJavascriptInterface.Callback, PromotionsJavascriptInterface.Callback {
    fun reload()

    fun openMailto(mailto: String)

    fun onLogin()

    fun openUrl(url: String)

    /** [isTimeout] tells whether the load failed because it timed out. */
    fun onTimeout(isTimeout: Boolean)

    fun onVideo(url: String)

    fun onBack()

    fun dialPhone(tel: String)

    fun openLink(url: String)

    fun onRefresh()

    fun onShare()
}
