package app.bridge

import app.webview2.WebViewBridge
import fr.taltanix.apps.maitre.account.auth.model.LoginParameters
import fr.taltanix.apps.maitre.account.auth.model.LoginWithCredentialsParameters
import fr.taltanix.apps.maitre.account.auth.model.SignUpParameters

/**
 * Account pages of the web application: each call shows a page, or (un)subscribes to the end of
 * a flow, in the page run by [WebViewBridge].
 */
interface AccountFeature {
    /** Forgets the local subscription state after the page was reloaded. */
    fun reset()

    /** Subscribes to credential validation and connection status changes. */
    fun subscribeStatusChanged(webView: WebViewBridge)

    /** Signs the current user out of the page. */
    fun initLogin(webView: WebViewBridge)

    /** Closes every page layer opened on demand. */
    fun closeAccount(webView: WebViewBridge)

    /** Subscribes to the end of the account and payment flows (login or sign-up page shown). */
    fun openSignUpPage(webView: WebViewBridge)

    /** Subscribes to the end of the bet limit flow (bet limit page shown). */
    fun openBetLimitPage(webView: WebViewBridge)

    /** Subscribes to the end of the payment flow (payment page shown). */
    fun openPaymentPage(webView: WebViewBridge)

    fun finishAccountFlow(webView: WebViewBridge)

    fun finishBetLimitFlow(webView: WebViewBridge)

    fun finishPaymentFlow(webView: WebViewBridge)

    fun login(webView: WebViewBridge, loginParameters: LoginParameters)

    fun loginWithCredentials(webView: WebViewBridge, params: LoginWithCredentialsParameters)

    fun signUp(webView: WebViewBridge, parameters: SignUpParameters)

    fun fetchAccountDetails(webView: WebViewBridge)

    fun fetchNewsletterDetails(webView: WebViewBridge)

    fun fetchDepositMethod(webView: WebViewBridge)

    fun openCodeConfirmation(webView: WebViewBridge)

    fun requestDepositCode(webView: WebViewBridge)

    fun fetchPaymentInformation(webView: WebViewBridge)

    fun openBetLimit(webView: WebViewBridge, decrease: Boolean)

    fun fetchDepositLimit(webView: WebViewBridge)

    fun confirmDepositCode(webView: WebViewBridge)
}
