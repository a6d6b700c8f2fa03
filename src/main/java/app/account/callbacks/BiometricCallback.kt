package app.account.callbacks

import account.DisplayState
import app.callback.ActionCallback
import app.callback.FlashHelperCheck
import app.callback.HelperCheck
import app.callback.UrlCallback
import fr.taltanix.apps.maitre.account.biometric.model.Credentials
import wallet.Wallet

/**
 * One listener combines the helper, flash, URL and action callbacks.
 */
interface BiometricCallback : HelperCheck, FlashHelperCheck, UrlCallback,
    ActionCallback {
    /**
     * isFdjPos defaults to null, so callers with no value can leave it out; null is a separate
     * case from false.
     */
    fun onPlayerStatusChanged(
        isConnected: Boolean,
        changed: Boolean,
        isFdjPos: Boolean? = null
    )

    fun onLoginStarted()

    fun onBetLimitEnded(success: Boolean)

    fun onCredentialsSaved(credentials: Credentials)

    fun onLogout()


    fun onBiometricChecked(success: Boolean)


    fun onSessionExpired()

    fun onStatusUpdated(status: DisplayState)
    fun onWebViewOpened(url: String, name: String)
    fun onRegistrationResult(success: Boolean)

    /** The player's wallet changed; a screen that shows no wallet ignores it. */
    fun onWalletUpdated(wallet: Wallet?) {}

    /** The player's clover count went up; a screen that shows no clover ignores it. */
    fun notifyCloverHasChanged() {}
}
