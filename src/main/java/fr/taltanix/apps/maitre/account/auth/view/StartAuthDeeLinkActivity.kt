/*
 * Sends an incoming launch to one account screen named by an enum name in the intent extras, or to
 * the authentication flow when that name is missing or unknown. onCreate gets the auth manager
 * from the core component, reads the requested screen and dispatches on it. Payment is the only
 * screen gated on a live connection; otherwise authentication starts with payment as the fallback
 * exit page. Any activity result that comes back is passed on unchanged before the activity
 * closes.
 */
package fr.taltanix.apps.maitre.account.auth.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import di.coreComponent
import res.LayoutIds
import fr.taltanix.apps.maitre.account.auth.presenter.AuthManagerImpl
import app.navigation.Origin
import app.navigation.Screen
import logging.AppLogger

class StartAuthDeeLinkActivity : Activity() {

    /**
     * Set in onCreate before dispatching; navigateIfConnected depends on it already being
     * assigned.
     */
    lateinit var authManager: AuthManagerImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.emptyView)

        authManager = AuthManagerImpl.getInstance(coreComponent(this).proxyAuthManager)

        // A missing extra or an unrecognised name gives null, which falls through to the default
        // branch.
        val screen = intent?.extras?.getEnumOrNull<Screen>("fr.taltanix.apps.maitre.account.auth.view.displayPage")

        when (screen) {
            Screen.ACCOUNT -> authManager.openAccountPage(this)

            Screen.NEWSLETTER -> authManager.openNewsletterPage(this)

            // If not connected, the auth flow starts with PAYMENT passed as the exit page to use
            // when the extras name none.
            Screen.PAYMENT -> navigateIfConnected(screen) {
                authManager.openPaymentPage(this)
            }

            Screen.REFERRER -> authManager.openReferrerPage(this)

            Screen.BET_LIMIT -> authManager.openBetLimitPage(this)

            Screen.PAYMENT_LIMIT -> authManager.openPaymentLimitPage(this)

            Screen.BET_LIMIT_DECREASE -> authManager.openBetLimitDecreasePage(this)

            Screen.REGISTER -> {
                // The flag is true only when there is no intent; with an intent lacking the key,
                // getBoolean returns false.
                authManager.openRegisterPage(this, intent?.let { readExitAccountPage(it.extras ?: Bundle()) }, intent?.let { (it.extras ?: Bundle()).getBoolean("fr.taltanix.apps.maitre.account.auth.view.useDefaultExitPage") } ?: true)
            }

            Screen.UPLOAD_DOCUMENT_ID -> authManager.openUploadDocumentIdPage(this)

            Screen.CODE_CONF -> authManager.openCodeConfirmationPage(this)

            Screen.UPLOAD_DOCUMENT_ADD -> authManager.openUploadDocumentAddPage(this)

            else -> {
                // Default to open authentication flow
                openAuthFlow()
            }
        }
    }

    private fun openAuthFlow(exitAccountPage: Screen? = null) {
        val proxyAuthManager = coreComponent(this).proxyAuthManager
        // A missing or unknown source falls back to OTHER.
        val authSource = intent?.extras?.getEnumOrNull<Origin>("fr.taltanix.apps.maitre.account.auth.view.authSource") ?: Origin.OTHER
        // An exit page read from the extras takes precedence, so the screen passed in only applies
        // when the extras give none.
        val exitPage = readExitAccountPage(intent?.extras ?: Bundle()) ?: exitAccountPage
        val useDefaultExitPage = intent?.let { (it.extras ?: Bundle()).getBoolean("fr.taltanix.apps.maitre.account.auth.view.useDefaultExitPage") } ?: true
        proxyAuthManager.startAuthentication(this, authSource, exitPage, useDefaultExitPage)
    }

    private fun navigateIfConnected(screen: Screen?, goToPage: () -> Unit) {
        if (authManager.isConnected()) {
            goToPage()
        } else {
            openAuthFlow(screen)
        }
    }

    private fun readExitAccountPage(bundle: Bundle): Screen? {
        // Any Throwable while reading becomes null, so a bad exit page never stops navigation.
        return try {
            bundle.getEnumOrNull<Screen>("fr.taltanix.apps.maitre.account.auth.view.exitAccountPage")
        } catch (e: Throwable) {
            null
        }
    }

    // Reads an enum constant stored by name; logs and returns null when the name is unknown.
    private inline fun <reified T : Enum<T>> Bundle.getEnumOrNull(key: String): T? {
        val value = getString(key) ?: return null
        return try {
            enumValueOf<T>(value)
        } catch (e: Exception) {
            AppLogger.tag("Bundle").warn(
                "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                key, T::class.java.name, value
            )
            AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relays the result code and data to the caller as they are, then finishes so this routing
        // step leaves the stack.
        setResult(resultCode, data)
        finish()
    }
}
