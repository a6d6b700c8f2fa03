/*
 * Exposes a PromotionsJavascriptInterface to page script as PromotionsInterface and registers a
 * redirect listener whose handler passes data.data.code to its onUrlRedirect method.
 */
package fr.taltanix.apps.maitre.datas.models.webapp.bridge

import android.webkit.WebView

private const val JS_INTERFACE = "PromotionsInterface"

fun WebView.addOnUrlRedirectJavascriptInterface(jsInterface: PromotionsJavascriptInterface) {
    addJavascriptInterface(jsInterface, JS_INTERFACE)
}

fun WebView.registerOnUrlRedirectCallback() {
    evaluateJavascript(
        "window.ApiFrontCompte.Promotions.onRedirectUrl('%s', function (data) {\n" +
                "let code = data.data.code;\n" +
                "    PromotionsInterface.onUrlRedirect(code);\n" +
                "    });", null
    )
}
