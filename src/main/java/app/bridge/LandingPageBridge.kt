/*
 * Connects native account screens to the account web pages loaded in a WebView. Each public method
 * builds a JavaScript snippet around the site name and hands it to BaseBridge.DEFAULT. The success
 * and failure handlers in those snippets call back into the object that create registers under
 * JS_INTERFACE_NAME, and those callbacks log and forward results to the LandingPageListener. Event
 * subscriptions are made at most once per guard flag, and the matching finish method clears the
 * flag and unsubscribes under the same key, so each subscribe call must be paired with its finish
 * call. Instances come only from create, because create is what registers the callback object on
 * the runner.
 */
package app.bridge

import account.ConnectionState
import account.isAvailable
import android.webkit.JavascriptInterface
import logging.AppLogger
import kotlinx.serialization.json.Json as SchemaJson
import app.webview2.WebViewBridge
import fr.taltanix.apps.maitre.account.auth.model.LoginParameters
import fr.taltanix.apps.maitre.account.auth.model.LoginWithCredentialsParameters
import fr.taltanix.apps.maitre.account.auth.model.SignUpParameters
import fr.taltanix.apps.maitre.account.biometric.model.Credentials

/**
 * siteName is placed inside single-quoted JavaScript literals without escaping, so it must not
 * contain a quote or backslash. json encodes the parameter objects for signUp, login and
 * loginWithCredentials.
 */
class LandingPageBridge private constructor(
    private val siteName: String,
    private val listener: LandingPageListener,
    private val json: SchemaJson
) : AccountFeature {
    /**
     * Each flag guards one group of subscriptions: callbacksRegistered for subscribeStatusChanged,
     * paymentCallbackRegistered for openPaymentPage, limitCallbackRegistered for openBetLimitPage
     * and accountCallbackRegistered for openSignUpPage. While a flag is set, its opening method
     * logs a warning and returns without subscribing.
     */
    private var callbacksRegistered = false
    private var paymentCallbackRegistered = false
    private var limitCallbackRegistered = false
    private var accountCallbackRegistered = false

    /**
     * The page calls these annotated methods by name through JS_INTERFACE_NAME, so the method
     * names and argument counts written in the script strings below must match them exactly.
     * Android runs such methods on a WebView background thread, so the listener is called off the
     * main thread.
     */
    private val jsInterface = object {
        @JavascriptInterface
        fun onAccountEnded(success: Boolean) {
            AppLogger.tag(TAG)
                .i("Account ended success: %s", success)
            listener.notifyAccountEnded(success)
        }

        // A rejected auto-login reaches the listener as a plain false, the same as a failed result
        // from onAutoLoginResult; the error message is only logged.
        @JavascriptInterface
        fun onAutoLoginError(errorMessage: String?) {
            AppLogger.tag(TAG)
                .w("Auto-login failed with error: %s", errorMessage)
            listener.notifyAutoLoginResult(false)
        }

        @JavascriptInterface
        fun onAutoLoginResult(success: Boolean) {
            AppLogger.tag(TAG)
                .i("Auto-login using credentials result: %b", success)
            listener.notifyAutoLoginResult(success)
        }

        @JavascriptInterface
        fun onBetLimitEnded(success: Boolean) {
            AppLogger.tag(TAG)
                .i("Bet limit ended success: %s", success)
            listener.notifyBetLimitEnded(success)
        }

        @JavascriptInterface
        fun onCredentialsValidated(email: String?, password: String?, birthDateIsoUtc: String?) {
            // The password is deliberately left out of the log
            AppLogger.tag(TAG)
                .i("Connection credentials validated: %s / %s", email, birthDateIsoUtc)
            // The listener is told only when both email and password are non-null. birthDate may
            // be null, which the subscribing script sends when birthDateIso is missing or empty.
            if (email != null && password != null) {
                val credentials = Credentials(
                    login = email,
                    password = password,
                    birthDate = birthDateIsoUtc
                )
                listener.notifyCredentialsValidated(credentials)
            }
        }

        // onError, onPageLoadError and onSuccess only log, so anything reported through them never
        // reaches the listener, and a page that fails to load produces no notifyPageDisplayed for
        // that action.
        @JavascriptInterface
        fun onError(action: String, errorMessage: String?) {
            AppLogger.tag(TAG)
                .w("Error in '%s' action: %s", action, errorMessage)
        }

        @JavascriptInterface
        fun onPageLoadError(action: String, errorMessage: String?) {
            AppLogger.tag(TAG)
                .e("Failed to display page '%s': %s", action, errorMessage)
        }

        @JavascriptInterface
        fun onPageLoadSuccess(action: String) {
            AppLogger.tag(TAG)
                .d("Successfully displayed page '%s'", action)
            listener.notifyPageDisplayed(action)
        }

        @JavascriptInterface
        fun onPaymentEnded(success: Boolean) {
            AppLogger.tag(TAG)
                .i("Payment ended success: %s", success)
            listener.notifyPaymentEnded(success)
        }

        @JavascriptInterface
        fun onStatusChanged(status: String?) {
            AppLogger.tag(TAG)
                .d("Connection status changed to %s", status)
            // Only the three exact upper-case strings map to their own states. Null or any other
            // value, such as "connected" or "UNKNOWN", becomes NEED_USER_ATTENTION.
            val newStatus = when (status) {
                "CONNECTED" -> ConnectionState.CONNECTED
                "NOT_CONNECTED" -> ConnectionState.NOT_CONNECTED
                "MUST_AUTHENTICATE" -> ConnectionState.MUST_AUTHENTICATE
                else -> {
                    ConnectionState.NEED_USER_ATTENTION
                }
            }
            listener.notifyConnectionStatus(newStatus)
        }

        @JavascriptInterface
        fun onSuccess(action: String) {
            AppLogger.tag(TAG)
                .d("Success in '%s' action", action)
        }
    }

    /**
     * Only callbacksRegistered is cleared, so after a reset only subscribeStatusChanged can
     * subscribe again; the payment, limit and account flags keep their values until their finish
     * methods run.
     */
    override fun reset() {
        callbacksRegistered = false
    }

    /**
     * Success is reported as page 'betLimit', the same name openBetLimit uses, so
     * notifyPageDisplayed alone cannot tell this MAX_CC_W layer apart from the other limit layer.
     */
    override fun fetchDepositLimit(runner: WebViewBridge) {
        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompte.Limits.displayLayer('$siteName', { limitType: 'MAX_CC_W' })",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('betLimit'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('betLimit', reason); }")
    }

    /**
     * The flag is cleared first so that a later openSignUpPage subscribes again. The key must match
     * the one used when subscribing.
     */
    override fun finishAccountFlow(runner: WebViewBridge) {
        // Only the account key is released here; the payment subscription that openSignUpPage also
        // made stays in place until finishPaymentFlow runs.
        accountCallbackRegistered = false
        BaseBridge.DEFAULT.unsubscribeEvent(runner,
            "accountStatusChangedUnsubscribe"
        )
    }

    override fun closeAccount(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Application.closeAllOnDemandLayers('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('close'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('close', reason); }")
    }

    /**
     * This releases the payment key that openSignUpPage and openPaymentPage subscribe under,
     * and re-arms openPaymentPage.
     */
    override fun finishPaymentFlow(runner: WebViewBridge) {
        paymentCallbackRegistered = false
        BaseBridge.DEFAULT.unsubscribeEvent(runner,
            "paymentStatusChangedUnsubscribe"
        )
    }

    /**
     * This only opens the payment layer. The payment result reaches the listener only through a
     * payment subscription made by openPaymentPage or openSignUpPage.
     */
    override fun fetchPaymentInformation(runner: WebViewBridge) {
        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompte.Payment.start('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('payment'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('payment', reason); }")
    }

    override fun openCodeConfirmation(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Certification.startClaimConfidentialCode('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('code_conf'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('code_conf', reason); }")
    }

    /**
     * Runs in two steps: checkSessionIsAlive first, then displaySummaryLayer only when
     * data.data.isAlive is truthy. A dead session, a rejected display and a thrown error all go to
     * onPageLoadError('account'), the dead case with the reason 'session is not alive'. A rejected
     * session check goes to onError instead, which only logs.
     */
    override fun fetchAccountDetails(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Connection.checkSessionIsAlive('$siteName')",
            """function (data) {
    let errorCallback = function (reason) { $JS_INTERFACE_NAME.onPageLoadError('account', reason); };
    if (data.data.isAlive) {
        try {
            window.ApiFrontCompte.Connection.displaySummaryLayer('$siteName')
            .then(function () { $JS_INTERFACE_NAME.onPageLoadSuccess('account'); }, errorCallback);
        } catch (e) {
            (errorCallback)(e);
        }
    } else {
        (errorCallback)('session is not alive');
    }
}""",
            "function (reason) { $JS_INTERFACE_NAME.onError('checkSessionIsAlive', reason); }")
    }

    override fun confirmDepositCode(runner: WebViewBridge) {
        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompte.Referrer.displayReferrerLayer('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('sponsorship'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('sponsorship', reason); }")
    }

    /**
     * This also subscribes to payment status under the same key as openPaymentPage, but it does
     * not set paymentCallbackRegistered, so a later openPaymentPage still subscribes under that
     * key.
     */
    override fun openSignUpPage(runner: WebViewBridge) {
        // This flag alone guards both subscriptions below. It must be cleared through
        // finishAccountFlow before they can be made again.
        if (accountCallbackRegistered) {
            AppLogger.tag(TAG)
                .w("Callback account already registered")
            return
        }
        accountCallbackRegistered = true

        // The account flow counts as successful only when data.data.status is exactly 'CREATED';
        // any other status reports false.
        BaseBridge.DEFAULT.subscribeEvent(runner,
            "accountStatusChangedUnsubscribe",
            """window.ApiFrontCompteSignup.Subscribe.onStatusChanged('$siteName', function (data) {
    $JS_INTERFACE_NAME.onAccountEnded(data.data.status === 'CREATED');
});"""
        )
        // The payment outcome is true only for the status 'SUCCESS'. The same handler is used in
        // openPaymentPage.
        BaseBridge.DEFAULT.subscribeEvent(runner,
            "paymentStatusChangedUnsubscribe",
            """window.ApiFrontCompte.Payment.onStatusChanged('$siteName', function (data) {
    $JS_INTERFACE_NAME.onPaymentEnded(data.data.status === 'SUCCESS');
});"""
        )
    }

    /**
     * The key must match the one finishBetLimitFlow releases. Success is reported only when
     * data.data.value.state equals 'USER_DEFINED', and replayLastEventOnSubscription is false
     * here, unlike in the connection status subscription.
     */
    override fun openBetLimitPage(runner: WebViewBridge) {
        if (limitCallbackRegistered) {
            AppLogger.tag(TAG)
                .w("Callback limit already registered")
            return
        }
        limitCallbackRegistered = true

        BaseBridge.DEFAULT.subscribeEvent(runner,
            "limitsStatusChangedUnsubscribe",
            """window.ApiFrontCompte.Limits.onUpdated('$siteName', function (data) {
    $JS_INTERFACE_NAME.onBetLimitEnded(data.data.value.state === 'USER_DEFINED');
}, { replayLastEventOnSubscription: false });"""
        )
    }

    /**
     * This shares its key and handler with the second subscription in openSignUpPage;
     * finishPaymentFlow clears this flag again.
     */
    override fun openPaymentPage(runner: WebViewBridge) {
        if (paymentCallbackRegistered) {
            AppLogger.tag(TAG)
                .w("Callback payment already registered")
            return
        }
        paymentCallbackRegistered = true

        BaseBridge.DEFAULT.subscribeEvent(runner,
            "paymentStatusChangedUnsubscribe",
            """window.ApiFrontCompte.Payment.onStatusChanged('$siteName', function (data) {
    $JS_INTERFACE_NAME.onPaymentEnded(data.data.status === 'SUCCESS');
});"""
        )
    }

    /**
     * This only calls disconnect. Its outcome is logged through onSuccess or onError and never
     * reaches the listener.
     */
    override fun initLogin(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Connection.disconnect('$siteName')",
            "function () { $JS_INTERFACE_NAME.onSuccess('disconnect'); }",
            "function (reason) { $JS_INTERFACE_NAME.onError('disconnect', reason); }")
    }

    /**
     * This must run before the listener can receive notifyCredentialsValidated or
     * notifyConnectionStatus, because those come only from the two subscriptions made here. No
     * method in this class unsubscribes these two keys; reset only clears the flag.
     */
    override fun subscribeStatusChanged(runner: WebViewBridge) {
        if (callbacksRegistered) {
            AppLogger.tag(TAG)
                .w("Callbacks were already registered")
            return
        }
        callbacksRegistered = true

        // The script turns a missing or empty birthDateIso into null before calling back. On the
        // native side, a missing email or password drops the event.
        BaseBridge.DEFAULT.subscribeEvent(runner,
            "connectionCredentialsValidatedUnsubscribe",
            """window.ApiFrontCompte.Connection.onCredentialsValidated('$siteName', function (data) {
    let birthDate = data.data.birthDateIso ? data.data.birthDateIso : null;
    $JS_INTERFACE_NAME.onCredentialsValidated(data.data.email, data.data.password, birthDate);
});"""
        )
        // replayLastEventOnSubscription is true here, whereas openBetLimitPage passes false.
        BaseBridge.DEFAULT.subscribeEvent(runner,
            "connectionStatusChangedUnsubscribe",
            """window.ApiFrontCompte.Connection.onStatusChanged('$siteName', function (data) {
    $JS_INTERFACE_NAME.onStatusChanged(data.data.status);
}, { replayLastEventOnSubscription: true });"""
        )
    }

    /**
     * This releases the limits subscription made in openBetLimitPage and re-arms it.
     */
    override fun finishBetLimitFlow(runner: WebViewBridge) {
        limitCallbackRegistered = false
        BaseBridge.DEFAULT.unsubscribeEvent(runner,
            "limitsStatusChangedUnsubscribe"
        )
    }

    override fun fetchDepositMethod(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Certification.startUploadDocument('$siteName', { expectedDocument: 'id', context: 'ACCOUNT_CREATED' })",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('upload_document_id'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('upload_document_id', reason); }")
    }

    /**
     * Parameters are sent only when isAvailable() is true. For siteName "abc" the call reads
     * Subscribe.start('abc') without them, or Subscribe.start('abc', {...}) with the encoded JSON
     * object as the second argument.
     */
    override fun signUp(runner: WebViewBridge, parameters: SignUpParameters) {
        val serializedParameters = if (parameters.isAvailable()) {
            json.encodeToString(SignUpParameters.serializer(), parameters)
        } else {
            null
        }
        val jsonArgument = if (serializedParameters == null) "'$siteName'" else "'$siteName', $serializedParameters"

        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompteSignup.Subscribe.start($jsonArgument)",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('signUp'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('signUp', reason); }")
    }

    /**
     * decrease is written as the literal true or false; for example, decrease = true gives {
     * limitType: 'MAX_FDJ_WEB_PIW', decrease: true }. Success is reported as page 'betLimit'.
     */
    override fun openBetLimit(runner: WebViewBridge, decrease: Boolean) {
        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompte.Limits.displayLayer('$siteName', { limitType: 'MAX_FDJ_WEB_PIW', decrease: $decrease })",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('betLimit'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('betLimit', reason); }")
    }

    override fun requestDepositCode(runner: WebViewBridge) {
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Certification.startAppUpload('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('document_add'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('document_add', reason); }")
    }

    /**
     * The encoded JSON text goes straight into the script as a JavaScript object literal, so
     * unlike in signUp the parameters are always sent as the second argument.
     */
    override fun login(runner: WebViewBridge, parameters: LoginParameters) {
        val serializedParameters = json.encodeToString(LoginParameters.serializer(), parameters)

        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Connection.start('$siteName', $serializedParameters)",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('login'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('login', reason); }")
    }

    override fun loginWithCredentials(runner: WebViewBridge, parameters: LoginWithCredentialsParameters) {
        val serializedParameters = json.encodeToString(LoginWithCredentialsParameters.serializer(), parameters).replace("\\\\u", "\\u")

        // data.data.hasAuthenticationSucceed is passed straight to onAutoLoginResult, and a
        // rejection goes to onAutoLoginError, which reports false.
        BaseBridge.DEFAULT.callPromise(runner, "window.ApiFrontCompte.Connection.startWithCredentials('$siteName', $serializedParameters)",
            "function (data) { $JS_INTERFACE_NAME.onAutoLoginResult(data.data.hasAuthenticationSucceed); }",
            "function (reason) { $JS_INTERFACE_NAME.onAutoLoginError(reason); }")
    }

    override fun fetchNewsletterDetails(runner: WebViewBridge) {
        BaseBridge.DEFAULT.closeLayersThenCall(runner, siteName, "window.ApiFrontCompte.Guest.startOptout('$siteName')",
            "function () { $JS_INTERFACE_NAME.onPageLoadSuccess('newsletter'); }",
            "function (reason) { $JS_INTERFACE_NAME.onPageLoadError('newsletter', reason); }")
    }

    /**
     * Each method is called from the JavaScript interface method of the matching name.
     * notifyPageDisplayed receives the action string, such as 'payment', 'signUp' or 'betLimit'.
     */
    interface LandingPageListener {
        fun notifyAccountEnded(success: Boolean)
        fun notifyAutoLoginResult(success: Boolean)
        fun notifyBetLimitEnded(success: Boolean)
        fun notifyConnectionStatus(status: ConnectionState)
        fun notifyCredentialsValidated(credentials: Credentials)
        fun notifyPageDisplayed(page: String)
        fun notifyPaymentEnded(success: Boolean)
    }

    companion object Factory {
        private const val TAG = "LandingPageBridge"

        // Name under which the callback object is exposed to the page's JavaScript
        private const val JS_INTERFACE_NAME = "landingPageFeatureCallbackInterface"

        fun create(siteName: String, listener: LandingPageListener, runner: WebViewBridge, json: SchemaJson): LandingPageBridge {
            val bridge = LandingPageBridge(siteName, listener, json)
            // The interface is registered on runner before the bridge is returned, so scripts run
            // later through the same runner can call it. The runner is not stored, so every method
            // takes it again as an argument.
            runner.addJavascriptInterface(bridge.jsInterface, JS_INTERFACE_NAME)
            return bridge
        }
    }
}
