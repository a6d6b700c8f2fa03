package account

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import screens.ComposeScreen
import start.StartDriver
import java.net.URL

/**
 * Plays the stand-in login page's part (stubs/server/data/GET/account/login.html) in the login
 * WebView, as Robolectric's WebView runs no script: it calls the app's JavaScript interfaces with
 * the messages the page's script sends, from the same data file (account/player.json), and sets
 * the session cookie the page sets. [settle] lets the app answer between two messages.
 */
class LoginPageHelper(private val serverUrl: String, private val settle: () -> Unit) {

    /** The page's data, markers filled, as the page fetches it. */
    val data = JSONObject(URL(serverUrl + "account/player.json").readText())

    /** The page loads: the browser reports it, then the page tells its status, not signed in. */
    fun open(webView: WebView) {
        val url = shadowOf(webView).lastLoadedUrl
        val client = shadowOf(webView).webViewClient
        client.onPageStarted(webView, url, null)
        client.onPageFinished(webView, url)
        settle()
        call(webView, "applicationFeatureCallbackInterface", "onStatusChanged", "READY")
        settle()
        call(webView, "applicationFeatureCallbackInterface", "onRedirectionUrls", "{}")
        call(webView, "landingPageFeatureCallbackInterface", "onStatusChanged", "NOT_CONNECTED")
        settle()
        call(webView, "landingPageFeatureCallbackInterface", "onPageLoadSuccess", "login")
        settle()
    }

    /** The player fills the form and sends it: credentials validated, cookie set, connected. */
    fun signIn(webView: WebView) {
        val credentials = data.getJSONObject("credentials")
        call(
            webView, "landingPageFeatureCallbackInterface", "onCredentialsValidated",
            credentials.getString("email"), credentials.getString("password"), credentials.optNullable("birthDateIso"),
        )
        CookieManager.getInstance().setCookie(serverUrl, data.getString("sessionCookie") + "; path=/")
        call(webView, "landingPageFeatureCallbackInterface", "onStatusChanged", "CONNECTED")
        settle()
        // The player's events, replayed to the app's subscriptions, then the status it asks for.
        val player = "playerFeatureCallbackInterface"
        call(webView, player, "onCertificationUpdated", data.getJSONObject("certification").toString())
        val details = data.getJSONObject("details")
        call(
            webView, player, "onUserDetailsUpdated",
            details.getJSONObject("identity").optNullable("firstName"),
            details.optNullable("playerId"),
            details.getJSONObject("accountingRegion").optNullable("value"),
        )
        val wallets = data.getJSONObject("wallets")
        call(webView, player, "onUserWalletUpdated", wallets.toString(), wallets.getString("balance"))
        call(webView, player, "onBetWeekChanged", data.getJSONObject("betWeek").toString())
        call(webView, player, "onSessionChanged", data.getJSONObject("session").optNullable("lastLoginDate"))
        val subscription = data.getJSONObject("subscription")
        call(
            webView, player, "onUserStatusUpdated",
            data.getJSONObject("playscan").optNullable("result_class"),
            null,
            subscription.optNullable("validationStatus"),
            data.getJSONObject("betLimit").getString("state") == "USER_DEFINED",
            details.getJSONArray("activeBlockings").toString(),
            data.optJSONObject("referrer")?.toString(),
            !details.isNull("subscriptionOffer") && details.getJSONObject("subscriptionOffer").has("FDJ_POS"),
            !details.isNull("bankingSupplement") && details.getJSONObject("bankingSupplement").optBoolean("active"),
            subscription.optNullable("subscriptionDate"),
        )
        settle()
    }

    /** The player completes the sign-up form: the page tells the app the account flow has ended. */
    fun register(webView: WebView) {
        call(webView, "landingPageFeatureCallbackInterface", "onAccountEnded", true)
        settle()
    }

    private var answered: String? = null

    /**
     * Answers the app's last call into the page as the page does, once: the session check tells
     * the player is still connected, the limit query gives the player's bet limit. Returns whether
     * it answered.
     */
    fun answer(webView: WebView): Boolean {
        val script = shadowOf(webView).lastEvaluatedJavascript ?: return false
        if (script === answered) return false
        if (script.contains("checkSessionIsAlive")) {
            call(webView, "connectionFeatureCallbackInterface", "onSessionAlive", true)
        } else if (script.contains("onGetBetLimitSuccess")) {
            val limit = data.getJSONObject("betLimit")
            call(
                webView, "playerFeatureCallbackInterface", "onGetBetLimitSuccess",
                limit.getString("state"), limit.getLong("counter"), limit.getLong("value"), limit.optNullable("toDate"),
            )
        } else {
            return false
        }
        answered = script
        return true
    }

    private fun JSONObject.optNullable(name: String): String? = if (isNull(name)) null else getString(name)

    /** Calls the page-facing method [method] of the interface the app registered as [name]. */
    private fun call(webView: WebView, name: String, method: String, vararg args: Any?) {
        val bridge = shadowOf(webView).getJavascriptInterface(name)
            ?: error("no JavaScript interface $name on the login WebView")
        val target = bridge.javaClass.methods.single {
            it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
        }
        target.isAccessible = true
        target.invoke(bridge, *args)
    }

    companion object {
        /** The sign-in screen's web view, where the login page opens. */
        fun webViewIn(view: android.view.View): WebView? = when (view) {
            is WebView -> view
            is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
            else -> null
        }

        /**
         * The player signs in from home's My space: its « Se connecter » opens the sign-in screen, where
         * they sign in on the login page. A phone without biometrics: the sign-in ends without offering
         * to keep the credentials.
         */
        fun signIn(driver: StartDriver, home: Activity, serverUrl: String) {
            val app = driver.application
            Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
            home.findViewById<android.view.View>(app.resources.getIdentifier("menu_my_space", "id", app.packageName))!!.performClick()
            shadowOf(home).clearNextStartedActivities()
            driver.settle(20000) { ComposeScreen.clickText(home, "Se connecter") }
            driver.settle(10000) { shadowOf(home).peekNextStartedActivityForResult() != null }
            val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
            driver.settle(10000) { webViewIn(auth.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
            val webView = webViewIn(auth.window.decorView)!!
            val page = LoginPageHelper(serverUrl) { driver.settle(1500) }
            page.open(webView)
            page.signIn(webView)
            driver.settle(15000) { auth.isFinishing }
            assertTrue(auth.isFinishing)
        }
    }
}
