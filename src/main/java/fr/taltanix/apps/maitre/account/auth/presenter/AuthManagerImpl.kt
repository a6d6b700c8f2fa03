/*
 * Runs sign-in and account navigation by combining a hidden authentication web page, a state
 * machine that holds session data, and a biometric login path. Session queries such as connection
 * status, wallet id and balance are read from the AuthStateMachine built in init. Actions such as
 * logout, credential login and purse refresh go through the AuthDelegate of a WebView that is
 * created lazily. startAuthentication chooses between reporting unavailability, a logout with one
 * delayed retry, the biometric prompt, or AuthActivity on the login page. Each outcome is reported
 * to the AccountEventListener as an AuthFlowStep, and the biometric results come back through
 * getBiometricCipher, onCryptoAuthenticated and onBiometricFallback.
 */
package fr.taltanix.apps.maitre.account.auth.presenter

import android.app.Activity
import android.app.ActivityOptions
import android.content.Context
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import analytics2.TrackerCollection
import app.account.auth.AccountEventListener
import app.account.auth.AuthenticationStarter
import app.auth2.ProxyAuthManager
import app.betting.model.FeatureFlag2
import app.biometric2.AuthLaunchPreference
import app.biometric2.BiometricDataSource
import app.catalog.GameSettingsAccessor
import app.catalog.RemoteConfig
import certification.CertificationStates
import app.ext.toRecord
import app.factory2.ClearEnrollmentUseCase
import app.factory2.GetPromotionCodeIdUseCase
import app.factory2.GetRetailerIdentifierUseCase
import app.game.config.IsPromotionCloverSnackbarEnabledUseCase
import logging.AppLogger
import app.navigation.Screen
import app.registration.MarkRegisteredUseCase
import app.registration.SegmentationSyncUseCase
import session.SessionManager
import app.session3.SetGameHabitScoringCodeUseCase
import app.transition.Transitions
import app.ui.BiometricMessages
import account.state.AuthDelegate
import account.state.AuthStateMachine
import auth.login.state.AuthFlowStep
import auth.login.state.BiometricKeyState
import auth.viewmodel.AuthManagerModuleFactory
import bet.detail.model.BetLimit
import biometric2.AuthAction
import biometric2.BiometricAssociation
import biometric4.BiometricFragment
import core.dispatchers.CoroutineDispatchers
import di.coreComponent
import j00.commonComponent as kndiComponent
import user.User as User2
import fr.taltanix.apps.maitre.account.auth.view.AuthActivity
import fr.taltanix.apps.maitre.account.biometric.model.Credentials
import fr.taltanix.tech.core.android.WebView
import javax.crypto.Cipher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

/**
 * Only the application context is taken from context. Most use cases are held only so they can be
 * handed to the AuthDelegate when the WebView is first built, while
 * updateGameHabitScoringCodeUseCase goes straight into the state machine in init.
 */
class AuthManagerImpl(
    context: Context,
    updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
    private val authEventHandler: AccountEventListener,
    private val sessionManager: SessionManager,
    private val updateRegistrationUseCase: MarkRegisteredUseCase,
    private val syncSegmentationUseCase: SegmentationSyncUseCase,
    private val getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
    private val getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
    private val deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
    private val isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase,
) : AuthenticationStarter {

    companion object {
        /**
         * Casts the proxy's current manager and throws IllegalStateException when it is null or is
         * another implementation, so callers get either this class or an exception.
         */
        fun getInstance(authEventHandler: ProxyAuthManager): AuthManagerImpl {
            return authEventHandler.currentManager as? AuthManagerImpl
                ?: throw IllegalStateException("unable to initialize proxy auth manager")
        }
    }

    /**
     * Given to AuthStateMachine as its onUserUpdated function type, so every user change reaches
     * both the tracker batch profile and the event listener in that order.
     */
    private class AuthStateCallback(
        private val trackers: TrackerCollection,
        private val authManager: AuthManagerImpl,
    ) : (Boolean, User2?) -> Unit {

        override fun invoke(isConnected: Boolean, userProfile: User2?) {
            onSessionUpdated(isConnected, userProfile)
        }

        fun onSessionUpdated(isConnected: Boolean, userProfile: User2?) {
            // A null profile sends a null record, which clears the tracked profile instead of
            // skipping the update.
            trackers.batch.updateUserProfile(userProfile?.toRecord())
            authManager.authEventHandler.onUserChanged(isConnected, userProfile)
        }
    }

    /**
     * Kept instead of the given context, so the WebView and Toast built from it never hold the
     * Activity passed in.
     */
    private val applicationContext: Context = context.applicationContext
    /**
     * Null until getOrCreateWebView runs and again briefly during preload; most delegate calls
     * fall back to false or null while it is missing.
     */
    private var webView: WebView<AuthDelegate>? = null
    /**
     * Single source of the connection state and wallet data that the getters and the start logic
     * read.
     */
    private val webAuthController: AuthStateMachine

    // Shows the biometric prompt once the activity is able to commit fragments again
    private val lifecycleObserver = object : LifecycleEventObserver {
        // Waits for start or resume, the events after which fragment state is no longer saved and
        // the prompt can be committed.
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event != Lifecycle.Event.ON_START && event != Lifecycle.Event.ON_RESUME) return

            // The cast holds because startAuthentication adds this observer only to a
            // FragmentActivity.
            val activity = source as FragmentActivity

            // Removed only once the prompt is shown; if state is still saved at ON_START, it tries
            // again at ON_RESUME.
            if (showBiometricDialog(activity.supportFragmentManager)) {
                source.lifecycle.removeObserver(this)
            }
        }
    }

    private val biometricState: BiometricDataSource
    private val authPreferences: AuthLaunchPreference
    private val json: Json
    private val dispatchers: CoroutineDispatchers
    private val connectivityChecker: RemoteConfig
    private val authUrlProvider: GameSettingsAccessor

    /**
     * Pulls every core dependency before building the state machine; passing this to the callback
     * is fine because authEventHandler is a constructor property and is already set.
     */
    init {
        val coreDeps = applicationContext.coreComponent
        biometricState = coreDeps.biometricDataSource()
        authPreferences = coreDeps.authLaunchPreference()
        json = coreDeps.json()
        dispatchers = coreDeps.resourceProvider
        connectivityChecker = coreDeps.remoteConfig()
        authUrlProvider = coreDeps.gameSettingsAccessor()

        webAuthController = AuthStateMachine(
            diModule = applicationContext.kndiComponent.moduleProtocol,
            cookieDataSource = coreDeps.cookieRepository(),
            generalPropertiesRepository = coreDeps.gameInfoAccessor(),
            updateGameHabitScoringCodeUseCase = updateGameHabitScoringCodeUseCase,
            onUserUpdated = AuthStateCallback(coreDeps.userSessionStore(), this),
        )
    }

    /**
     * Checks that the setting is on and the device can authenticate, but unlike
     * startAuthentication it does not require stored credentials.
     */
    fun canUseBiometry(): Boolean {
        return biometricState.isFingerPrintEnabled() &&
                biometricState.canAuthenticateBiometric()
    }

    /**
     * retry limits the already-connected case to one forced logout. For example, with retry false
     * and a live session it logs out, then calls itself after 1000 ms with retry true; if the
     * session is still connected then, FAILURE is sent instead of looping.
     */
    private fun startAuthentication(
        activity: Activity,
        retry: Boolean,
        exitAccountPage: Screen?,
        useDefaultExitPage: Boolean,
    ) {
        // The remote flag is checked first, so nothing else runs while global authentication is
        // disabled.
        if (!connectivityChecker.isEnabled(FeatureFlag2.GlobalFlag.GlobalAuthentication)) {
            authEventHandler.notifyEvent(AuthFlowStep.UNAVAILABLE)
        } else if (webAuthController.isFullyConnected) {
            if (retry) {
                authEventHandler.notifyEvent(AuthFlowStep.FAILURE)
            } else {
                logout()
                GlobalScope.launch(dispatchers.mainDispatcher) {
                    // Retry once after a short delay
                    delay(1_000L)
                    startAuthentication(activity, true, exitAccountPage, useDefaultExitPage)
                }
            }
        } else if (webView?.delegate?.needsUserAttention() == true) {
            // A login page that already needs the user wins over the biometric prompt.
            startAuthActivity(activity, Screen.LOGIN, exitAccountPage, useDefaultExitPage)
        } else if (activity is FragmentActivity) {
            // The biometric path needs all three: the setting on, device support and saved
            // credentials.
            if (biometricState.isFingerPrintEnabled() &&
                biometricState.canAuthenticateBiometric() &&
                biometricState.hasStoredCredentials()
            ) {
                // Sent before the prompt even when showing it is deferred to the lifecycle
                // observer.
                authEventHandler.notifyEvent(AuthFlowStep.UPGRADE_TO_BIOMETRY)
                if (!showBiometricDialog(activity.supportFragmentManager)) {
                    // The state is already saved: show the dialog when the activity starts again
                    activity.lifecycle.addObserver(lifecycleObserver)
                }
            } else {
                startAuthActivity(activity, Screen.LOGIN, exitAccountPage, useDefaultExitPage)
            }
        } else {
            // Without a FragmentActivity no BiometricFragment can be hosted, so the login page is
            // the only option.
            startAuthActivity(activity, Screen.LOGIN, exitAccountPage, useDefaultExitPage)
        }
    }

    /**
     * Public entry that always starts with retry false, so a caller can trigger at most one
     * automatic retry.
     */
    override fun startAuthentication(
        activity: Activity,
        exitAccountPage: Screen?,
        useDefaultExitPage: Boolean,
    ) {
        startAuthentication(
            activity = activity,
            retry = false,
            exitAccountPage = exitAccountPage,
            useDefaultExitPage = useDefaultExitPage,
        )
    }

    /**
     * Skips the feature flag, connection and biometric checks, and uses the default exit page
     * setting of true.
     */
    override fun startAuthenticationForExit(activity: Activity, exitAccountPage: Screen?) {
        startAuthActivity(activity, Screen.LOGIN, exitAccountPage)
    }

    override fun isPlayerVerified(): Boolean = false

    override fun getPlayerId(): String? = webAuthController.userId

    override fun getUserDisplayName(): String? = webAuthController.userId

    /**
     * Null when the state machine has no wallet.
     */
    override fun getUserId(): Long? = webAuthController.wallet?.id

    override fun getUserToken(): String? = webAuthController.accountingRegion

    /**
     * With a WebView, the logout goes through the page's cancelLogin; only without one is the
     * state machine disconnected directly.
     */
    override fun logout() {
        val currentWebView = webView
        if (currentWebView != null) {
            currentWebView.delegate.cancelLogin()
        } else {
            webAuthController.disconnect()
        }
    }

    /**
     * Same check that startAuthentication uses to decide on the forced logout.
     */
    override fun isConnected(): Boolean = webAuthController.isFullyConnected

    override fun getBalance(): Long? = webAuthController.wallet?.balance

    /**
     * A null page opens AuthActivity without a target screen.
     */
    override fun exitAccount(activity: Activity) {
        startAuthActivity(activity, null)
    }

    /**
     * Disable the biometric usage
     */
    fun disableBiometry() {
        biometricState.setFingerPrintEnabled(false)
    }

    override fun getUserDetails(): CertificationStates? = null

    /**
     * Reports false when no WebView exists instead of suspending on a page.
     */
    override suspend fun isSessionAlive(): Boolean = webView?.delegate?.isSessionAlive() ?: false

    override suspend fun getUserSession(): BetLimit? = webView?.delegate?.fetchBetLimit()

    /**
     * Resets the collected user state without going through the account pages.
     */
    override fun clearSession() {
        // Always disconnects the state machine directly, even when a WebView exists, unlike
        // logout.
        webAuthController.disconnect()
    }

    /**
     * Clears the page first, then maps the state to a result: connected gives SUCCESS, a login
     * page still waiting on the user gives ABORTED, and anything else gives FAILURE. Both
     * non-success results also stop the session manager.
     */
    fun onAuthenticationFinished() {
        webView?.delegate?.clearCurrentPage()
        authEventHandler.notifyEvent(
            when {
                webAuthController.isFullyConnected -> AuthFlowStep.SUCCESS
                webView?.delegate?.needsUserAttention() == true -> {
                    sessionManager.stop()
                    AuthFlowStep.ABORTED
                }
                else -> {
                    sessionManager.stop()
                    AuthFlowStep.FAILURE
                }
            }
        )
    }

    /**
     * Only SimpleAction triggers are handled; a PayloadAction or null trigger is ignored. A cancel
     * reports FAILURE, while any other fallback opens the manual login page.
     */
    fun onBiometricFallback(activity: Activity, trigger: AuthAction?, canceled: Boolean) {
        if (trigger is AuthAction.SimpleAction) {
            if (canceled) {
                authEventHandler.notifyEvent(AuthFlowStep.FAILURE)
            } else {
                authEventHandler.notifyEvent(AuthFlowStep.FALLBACK_TO_MANUAL)
                startAuthActivity(activity, Screen.LOGIN)
            }
        }
    }

    /**
     * SimpleAction decrypts stored credentials and logs in through the page. PayloadAction
     * encrypts the given payload for later biometric logins.
     */
    fun onCryptoAuthenticated(
        activity: Activity,
        trigger: AuthAction,
        cipher: Cipher,
    ) {
        if (trigger is AuthAction.SimpleAction) {
            // Login with the credentials decrypted by the authorized cipher
            val encodedCredentials = biometricState.decryptCredentials(cipher)

            val biometricCredentials = if (encodedCredentials != null) {
                try {
                    // Only ciphers with this transformation pass the decrypted text to
                    // migrateCredentials before parsing. An exception there, like a parse failure,
                    // yields null and leads to the manual fallback.
                    if (cipher.algorithm == "AES/CBC/PKCS7Padding") {
                        biometricState.migrateCredentials(encodedCredentials)
                    }
                    json.decodeFromString(Credentials.serializer(), encodedCredentials)
                } catch (e: Exception) {
                    AppLogger.withTag("AuthManagerImpl").error(e, "Failed to deserialize biometric credentials")
                    null
                }
            } else null

            // getOrCreateWebView sets the field as a side effect, which the !! on the next line
            // relies on.
            if (biometricCredentials != null && getOrCreateWebView() != null) {
                webView!!.delegate.login(biometricCredentials)
            } else {
                authEventHandler.notifyEvent(AuthFlowStep.FALLBACK_TO_MANUAL)
                startAuthActivity(activity, Screen.LOGIN)
            }
        } else if (trigger is AuthAction.PayloadAction) {
            // Store the credentials with the authorized cipher
            if (biometricState.encryptCredentials(trigger.payload, cipher) &&
                !authPreferences.isAuthentAtLaunchEnabled()
            ) {
                // Turned on only after encryption succeeds, and only if it is not already on.
                authPreferences.setAuthentAtLaunchEnabled(true)
            }
        }
    }

    /**
     * Returns null when biometrics are off or unsupported, when no encrypt cipher is available, or
     * when serialization fails; the return inside catch leaves the whole function.
     */
    fun createBiometricCredentials(credentials: Credentials): BiometricAssociation? {
        return if (biometricState.isFingerPrintEnabled() && biometricState.canAuthenticateBiometric()) {
            val cypherProvider = biometricState.getEncryptCipher()
            if (cypherProvider != null) {
                val login = credentials.login
                val encodedCredentials = try {
                    json.encodeToString(Credentials.serializer(), credentials)
                } catch (e: Exception) {
                    AppLogger.withTag("AuthManagerImpl").error(e, "Failed to serialize biometric credentials")
                    return null
                }

                BiometricAssociation(cypherProvider, login, encodedCredentials)
            } else null
        } else null
    }

    /**
     * Attaches the fragment only while the manager has no saved state. The returned flag tells
     * callers whether the prompt was requested or must wait for lifecycleObserver.
     */
    private fun showBiometricDialog(fragmentManager: FragmentManager): Boolean =
        if (!fragmentManager.isStateSaved) {
            BiometricFragment.attach(this, fragmentManager)
                .requestAuthentication(AuthAction.SimpleAction.Login)
            true
        } else {
            false
        }

    /**
     * Always discards an existing WebView, so a new page is loaded with the auth URL read at that
     * moment.
     */
    override fun preload() {
        if (webView != null) {
            AppLogger.withTag("AuthManagerImpl").info("Destroying existing auth WebView to reload it")
            webView!!.destroy()
            webView = null
        }
        getOrCreateWebView()
    }

    /**
     * No-op without a WebView.
     */
    override fun notifyBetEnded() {
        webView?.delegate?.notifyEndBet()
    }

    override fun refreshPurse() {
        webView?.delegate?.refreshUserStatus()
    }

    /**
     * The session is refreshed by the page's own liveness check; false when no WebView exists.
     */
    override suspend fun refreshUserSession(): Boolean = isSessionAlive()

    /**
     * A live session short-circuits with SUCCESS and no cipher. Otherwise the current decrypt
     * cipher is tried, then the legacy one when it returns null. Only CipherAvailable returns a
     * cipher; an invalidated key shows a toast, and every other state falls through to manual
     * login.
     */
    fun getBiometricCipher(fragment: BiometricFragment): Cipher? {
        if (webAuthController.isFullyConnected) {
            authEventHandler.notifyEvent(AuthFlowStep.SUCCESS)
            return null
        } else if (biometricState.isFingerPrintEnabled() && biometricState.canAuthenticateBiometric()) {
            val encryptDecryptCipher =
                biometricState.createDecryptCipher()
                    ?: biometricState.createLegacyDecryptCipher()
            when (encryptDecryptCipher) {
                BiometricKeyState.Invalidated -> {
                    Toast.makeText(
                        applicationContext,
                        BiometricMessages.invalidKey,
                        Toast.LENGTH_LONG,
                    ).show()
                }
                is BiometricKeyState.CipherAvailable -> {
                    return encryptDecryptCipher.cipher
                }
                else -> {
                    // Nothing to do
                }
            }
        }

        // Reached whenever no cipher is returned, including when biometrics are off or
        // unsupported.
        authEventHandler.notifyEvent(AuthFlowStep.FALLBACK_TO_MANUAL)
        // requireActivity throws if the fragment is no longer attached.
        startAuthActivity(fragment.requireActivity(), Screen.LOGIN)
        return null
    }

    /**
     * Each page opener differs only in the Screen passed, and all use the default exit-page
     * settings.
     */
    fun openAccountPage(activity: Activity) {
        startAuthActivity(activity, Screen.ACCOUNT)
    }

    fun openReferrerPage(activity: Activity) {
        startAuthActivity(activity, Screen.REFERRER)
    }

    fun openBetLimitDecreasePage(activity: Activity) {
        startAuthActivity(activity, Screen.BET_LIMIT_DECREASE)
    }

    fun openBetLimitPage(activity: Activity) {
        startAuthActivity(activity, Screen.BET_LIMIT)
    }

    fun openNewsletterPage(activity: Activity) {
        startAuthActivity(activity, Screen.NEWSLETTER)
    }

    fun openPaymentLimitPage(activity: Activity) {
        startAuthActivity(activity, Screen.PAYMENT_LIMIT)
    }

    fun openPaymentPage(activity: Activity) {
        startAuthActivity(activity, Screen.PAYMENT)
    }

    /**
     * Unlike the other openers, forwards the caller's exit-page choices to AuthActivity.
     */
    fun openRegisterPage(
        activity: Activity,
        exitAccountPage: Screen?,
        useDefaultExitPage: Boolean,
    ) {
        startAuthActivity(
            context = activity,
            page = Screen.REGISTER,
            exitAccountPage = exitAccountPage,
            useDefaultExitPage = useDefaultExitPage,
        )
    }

    fun openCodeConfirmationPage(activity: Activity) {
        startAuthActivity(activity, Screen.CODE_CONF)
    }

    fun openUploadDocumentAddPage(activity: Activity) {
        startAuthActivity(activity, Screen.UPLOAD_DOCUMENT_ADD)
    }

    fun openUploadDocumentIdPage(activity: Activity) {
        startAuthActivity(activity, Screen.UPLOAD_DOCUMENT_ID)
    }

    /**
     * Adds the cross-button extra set to true and an enter transition with no exit animation. The
     * activity is started for a result, so it answers the calling activity under this fixed
     * request code.
     */
    private fun startAuthActivity(
        context: Activity,
        page: Screen?,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true,
    ) {
        val intent = AuthActivity
            .createIntent(context, page, exitAccountPage, useDefaultExitPage)
            .putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
        val animation = ActivityOptions.makeCustomAnimation(context, Transitions.ENTER, 0).toBundle()
        context.startActivityForResult(intent, 2817, animation)
    }

    /**
     * False when no WebView has been created yet.
     */
    fun isLoginPageOpen(): Boolean {
        return webView?.delegate?.needsUserAttention() == true
    }

    /**
     * Reads and logs the URL on every call, but the value is only used when a new WebView is
     * built; a changed URL takes effect only after preload.
     */
    fun getOrCreateWebView(): WebView<AuthDelegate>? {
        val authUrl = getAuthUrl()
        if (webView == null) {
            webView =
                WebView.create(applicationContext) { webView ->
                    AuthDelegate(
                        webView = webView,
                        authStateMachine = webAuthController,
                        authEventHandler = authEventHandler,
                        updateRegistrationUseCase = updateRegistrationUseCase,
                        syncSegmentationUseCase = syncSegmentationUseCase,
                        getRetailerIdentifierUseCase = getRetailerIdentifierUseCase,
                        getEligibleJalroTraPromotionCodeIDUseCase = getEligibleJalroTraPromotionCodeIDUseCase,
                        deleteRetailerIdentifierUseCase = deleteRetailerIdentifierUseCase,
                        isPromotionCloverSnackbarEnabledUseCase = isPromotionCloverSnackbarEnabledUseCase,
                        pageUrl = authUrl,
                    )
                }
        }
        return webView
    }

    private fun getAuthUrl(): String {
        // The ruleSet value from game settings is used as the page URL.
        val authUrl = authUrlProvider.ruleSet
        AppLogger.withTag("AuthManagerImpl").info("Using auth URL: %s", authUrl)
        return authUrl
    }

    class Factory @Keep constructor() : AuthManagerModuleFactory.Factory {
        override fun create(
            context: Context,
            handler: AccountEventListener,
            sessionManager: SessionManager,
            updateRegistrationUseCase: MarkRegisteredUseCase,
            updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
            syncSegmentationUseCase: SegmentationSyncUseCase,
            getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
            getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
            deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
            isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase,
        ): AuthenticationStarter =
            AuthManagerImpl(
                context,
                updateGameHabitScoringCodeUseCase,
                handler,
                sessionManager,
                updateRegistrationUseCase,
                syncSegmentationUseCase,
                getRetailerIdentifierUseCase,
                getEligibleJalroTraPromotionCodeIDUseCase,
                deleteRetailerIdentifierUseCase,
                isPromotionCloverSnackbarEnabledUseCase,
            )
    }
}
