package account.state

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import analytics.solraren.createCartefdjStatusVar
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import app.account.auth.AccountEventListener
import app.bridge.AccountFeature
import app.bridge.ApplicationBridge
import app.bridge.ApplicationFeature
import app.bridge.ConnectionBridge
import app.bridge.ConnectionFeature
import app.bridge.LandingPageBridge
import app.bridge.PlayerBridge
import app.bridge.WebFeature
import app.ext.weakReference
import app.factory2.ClearEnrollmentUseCase
import app.factory2.GetPromotionCodeIdUseCase
import app.factory2.GetRetailerIdentifierUseCase
import app.game.config.IsPromotionCloverSnackbarEnabledUseCase
import app.navigation.Screen
import app.registration.MarkRegisteredUseCase
import app.registration.SegmentationSyncUseCase
import app.util5.escapeUnicode
import app.web.AppWebChromeClient
import app.web.BaseWebViewClient
import app.webview.isInterceptedUri
import app.webview2.setupWebView
import account.ConnectionState
import account.DisplayState
import account.LoadState
import auth.login.state.AuthAttemptState
import auth.login.state.AuthFlowStep
import bet.detail.model.BetLimit
import bet.CumulatedBetWeek
import blocking.mapping.normalizeUrl
import certification.CertificationStates
import core.dispatchers.CoroutineDispatchers
import di.coreComponent
import app.account.callbacks.BiometricCallback as AuthWebViewListener
import fr.taltanix.apps.maitre.account.auth.model.JWTException
import fr.taltanix.apps.maitre.account.auth.model.JavaScriptTimeoutException
import fr.taltanix.apps.maitre.account.auth.model.LoginParameters
import fr.taltanix.apps.maitre.account.auth.model.LoginWithCredentialsParameters
import fr.taltanix.apps.maitre.account.auth.model.ReplayTokenException
import fr.taltanix.apps.maitre.account.auth.model.SessionAliveException
import fr.taltanix.apps.maitre.account.auth.model.SignUpParameters
import fr.taltanix.apps.maitre.account.biometric.model.Credentials
import fr.taltanix.domain.legacy.data.model.fdjprotect.model.GameHabitsScoring
import fr.taltanix.tech.core.android.WebView
import fr.taltanix.tech.core.tracking.TrackingProvider
import j00.commonComponent
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import channel.DataChannel
import validation.ValidationStatusMapper
import protect.ProtectScoringMapper
import app.scoring.GameHabitsScoringMapper
import login.LastLoginDate
import sponsorship.SponsorshipModel
import timber.log.Timber
import blocking.ActiveBlocking as StatusItem
import wallet.Wallet
import java.time.OffsetDateTime

/**
 * Web delegate implementation handling login via account page using web view.
 */
class AuthDelegate(
    private val webView: WebView<AuthDelegate>,
    private val authStateMachine: AuthStateMachine,
    private val authEventHandler: AccountEventListener,
    private val updateRegistrationUseCase: MarkRegisteredUseCase,
    private val syncSegmentationUseCase: SegmentationSyncUseCase,
    private val getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
    private val getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
    private val deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
    private val isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase,
    pageUrl: String,
) : WebView.WebViewDelegate() {
    companion object {
        /** Timeout for JS bridge calls. */
        private val JS_TIMEOUT = 5.seconds

        /**
         * Resolve status of the delegate from statuses of used web bridge.
         *
         * @param applicationStatusValue Status of the application.
         * @param connectionStatusValue Status of the connection.
         */
        private fun mapStatus(
            applicationStatusValue: LoadState?,
            connectionStatusValue: ConnectionState?,
        ): DisplayState =
            when (applicationStatusValue) {
                // The auth page's state is READY only once a connection status has also arrived.
                // For example, READY with a null connection maps to LOADING, and READY with
                // NOT_CONNECTED maps to READY.
                null, LoadState.LOADING -> DisplayState.LOADING
                LoadState.READY -> if (connectionStatusValue == null) DisplayState.LOADING else DisplayState.READY
                LoadState.DISABLED -> DisplayState.DISABLED
                LoadState.ERROR -> DisplayState.ERROR
            }
    }

    /**
     * Bound to the main looper, so the login timeout runs on the same thread as the
     * main-dispatcher coroutines. The state fields below are then only touched from one thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val timeoutRunnable =
        Runnable {
            onLoginTimeout()
        }

    /**
     * Held weakly, so this delegate never keeps a screen alive. It can become null between two
     * reads, which is why several methods copy it to a local first.
     */
    private var webViewListener: AuthWebViewListener? by weakReference()

    /**
     * Last known authentication status (corresponding to the state of the
     * authentication).
     */
    private var authStatus: DisplayState = DisplayState.LOADING

    /**
     * Latest status of the application received through
     * [ApplicationBridge] delegate.
     */
    private var applicationStatus: LoadState? = null

    /**
     * Latest status of the connection received through
     * [ConnectionBridge] delegate.
     */
    private var connectionStatus: ConnectionState? = null

    /** Credentials to log-in with if requested before authentication was available. */
    private var pendingCredentials: Credentials? = null

    /** Whether a biometric authentication is pending (silent) or not (visible). */
    private var biometricLogin: Boolean = false

    /** Page to show when requested before authentication was available. */
    private var pendingPage: Screen? = null

    /** Page that is currently displayed. */
    private var currentPage: Screen? = null

    private val coroutineScope: CoroutineScope
    private val dispatchers: CoroutineDispatchers
    private val trackingService: TrackingProvider
    private val uiMessages: TrackerCollection
    private val accountWebDelegate: ApplicationFeature
    private val loginWebDelegate: AccountFeature
    private val betLimitWebDelegate: WebFeature
    private val sessionWebDelegate: ConnectionFeature

    /**
     * The client must exist before the bridges, because each bridge receives it as its listener.
     * The page is opened only after every bridge is created, so no bridge callback can arrive
     * before its delegate is assigned.
     */
    init {
        webView.setupWebView()
        webView.setWebChromeClient(
            AppWebChromeClient(
                consoleTag = "AuthWebConsole",
                listeners = object : AppWebChromeClient.Listeners {
                    override val fileChooserHandler
                        get() = webViewListener
                    override val windowHandler
                        get() = webViewListener
                    override val windowCloseHandler
                        get() = webViewListener
                    override val jsDialogHandler
                        get() = webViewListener
                },
            ),
        )
        // The normalized URL is the reference that onPageStarted and onPageLoaded compare against
        // to tell the auth page from any other page.
        val webViewClient = AuthWebClient(pageUrl.normalizeUrl())

        // Assign web view client.
        webView.setWebViewClient(webViewClient)

        // Get dependency injection container.
        val coreComponent = coreComponent(webView.context)
        coroutineScope = coreComponent.applicationScope()
        dispatchers = coreComponent.resourceProvider()
        trackingService = coreComponent.tracker()
        uiMessages = coreComponent.userSessionStore()

        // Assign web view bridges.
        val deviceId = coreComponent.deviceId().escapeUnicode()
        val dispatchersProvider = coreComponent.dispatcherProvider()
        accountWebDelegate =
            ApplicationBridge.create(
                siteName = deviceId,
                listener = webViewClient,
                runner = webView,
            )
        loginWebDelegate =
            LandingPageBridge.create(
                siteName = deviceId,
                listener = webViewClient,
                runner = webView,
                json = coreComponent.json(),
            )
        betLimitWebDelegate =
            PlayerBridge.create(
                siteName = deviceId,
                listener = webViewClient,
                runner = webView,
                objectMapper = coreComponent.objectMapper(),
                playScanRemoteMapper = GameHabitsScoringMapper(),
                validationStatusRemoteMapper = ValidationStatusMapper(),
                fdjProtectRemoteMapper = ProtectScoringMapper(coreComponent.json()),
            )
        sessionWebDelegate =
            ConnectionBridge.create(
                siteName = deviceId,
                listener = webViewClient,
                runner = webView,
            )

        // Load WebView
        webView.open(pageUrl)

        trackingService.onWebViewReleased(webView)
    }

    /**
     * Return current page.
     */
    val currentUrl: Screen?
        get() = currentPage

    /**
     * Listener to receive user session alive notifications.
     */
    private lateinit var sessionAliveListener: AliveListener

    /**
     * Assigned by fetchBetLimit. The bridge must not report a bet limit before the first fetch,
     * because reading an unset lateinit throws.
     */
    private lateinit var betLimitListener: BetLimitListener

    private lateinit var replayTokenListener: ReplayTokenListener

    private lateinit var jwtListener: JwtListener

    /**
     * The signal receiver.
     * Attach the listener and send it the current status.
     *
     * @param listener Listener to inform about changes in login status.
     */
    fun attachListener(listener: AuthWebViewListener) {
        // The current status is pushed right away, so a listener attached after a change still
        // starts from the latest state.
        webViewListener = listener
        listener.onStatusUpdated(status = authStatus)
    }

    /**
     * Load login page.
     */
    fun loadLogin() {
        loginWebDelegate.initLogin(webView)
    }

    /**
     * Check user needs attention.
     */
    fun needsUserAttention(): Boolean = connectionStatus == ConnectionState.NEED_USER_ATTENTION

    /**
     * The signal receiver.
     * Detach the listener.
     *
     * @param listener Listener to disconnect.
     */
    fun detachListener(listener: AuthWebViewListener) {
        // Only the attached listener can detach itself. A late detach from an older screen leaves
        // a newer listener in place.
        if (webViewListener == listener) {
            webViewListener = null
        }
    }

    /**
     * The signal receiver.
     * Perform web view release operations.
     */
    override fun release() {
        // Instruct tracking service to release WebView analytics.
        trackingService.detachWebView(webView)
    }

    /**
     * Cancel the login attempt if in progress
     */
    fun cancelLogin() {
        // Stop current timeouts
        handler.removeCallbacks(timeoutRunnable)

        // Stop current login
        val credentialsSaved = pendingCredentials != null
        if (pendingCredentials != null) {
            pendingCredentials = null
        }
        biometricLogin = false

        betLimitWebDelegate.unsubscribeStatusChanged(webView)
        loginWebDelegate.closeAccount(webView)
        // The state machine decides whether the listener should present this as a failure.
        val shouldNotifyFailure = authStateMachine.disconnect()
        val localListener = webViewListener

        if (localListener != null) {
            localListener.onPlayerStatusChanged(false, shouldNotifyFailure)
        }
        if (localListener == null || credentialsSaved) {
            authEventHandler.notifyEvent(AuthFlowStep.FAILURE)
        }

        webViewListener?.onSessionExpired()

        deleteRetailerIdentifierUseCase.clear()
    }

    /**
     * Detach web view on inactive screen.
     */
    override fun onDetach() {
        super.onDetach()

        // Ensure listener is cleared to not trigger updates on an inactive screen.
        webViewListener = null
    }

    /**
     * Reload current login page.
     */
    fun reloadPage() {
        // Stop current timeouts
        handler.removeCallbacks(timeoutRunnable)

        // Reload Page
        webView.evaluateJavascript("window.location.reload(true);", null)
    }

    /**
     * Fetch latest Bet Limit values.
     */
    suspend fun fetchBetLimit(): BetLimit? =
        awaitResult<BetLimit?>(
            jsName = "getBetLimit",
            timeoutDuration = JS_TIMEOUT,
        ) { continuation ->
            betLimitListener = BetLimitListener { continuation.resume(it) }
            // Each call replaces the listener. If calls overlap, only the latest continuation is
            // resumed, and an earlier one ends when its timeout expires.
            betLimitWebDelegate.fetchBetLimit(webView)
        }

    /**
     * Display given page.
     */
    fun showPage(page: Screen) = navigateToPage(page, applicationStatus, connectionStatus)

    /**
     * Retrieve session alive result.
     */
    suspend fun isSessionAlive(): Boolean =
        awaitResult<Boolean>(
            jsName = "isSessionAlive",
            timeoutDuration = JS_TIMEOUT,
        ) { continuation ->
            sessionAliveListener = AliveListener { continuation.resume(it) }
            // A timeout counts as "not alive".
            sessionWebDelegate.checkSessionAlive(webView)
        } ?: false

    /**
     * The signal receiver.
     * Try to authenticate on account page based on given credentials.
     *
     * @param credentials Credentials to authenticate with.
     */
    fun login(credentials: Credentials) {
        // The statuses are read when the coroutine runs on the main thread, not when login was
        // called.
        coroutineScope.launch(dispatchers.mainDispatcher) {
            attemptLogin(credentials, applicationStatus, connectionStatus)
        }
    }

    /**
     * Tell that currently shown page should be cleared as it is closed.
     *
     */
    fun clearCurrentPage() = run { currentPage = null }

    /**
     * Notify that user finished bet to trigger end of Bet Limit communication
     * (until next loging).
     */
    fun notifyEndBet() {
        coroutineScope.launch(dispatchers.mainDispatcher) {
            // Ending the bet only reopens the bet-limit channel for a fully connected user.
            if (authStateMachine.isFullyConnected) {
                betLimitWebDelegate.openWebView(webView)
            }
        }
    }

    /**
     * Ask the page again for the player's status, wallet included, when fully connected: the
     * status subscriptions replay their last event once made again.
     */
    fun refreshUserStatus() {
        coroutineScope.launch(dispatchers.mainDispatcher) {
            if (authStateMachine.isFullyConnected) {
                betLimitWebDelegate.unsubscribeStatusChanged(webView)
                betLimitWebDelegate.subscribeStatusChanged(webView)
            }
        }
    }

    /**
     * The call runs on the main dispatcher so listener setup and the bridge call share the thread
     * of the other callbacks. It returns null on timeout. A listener answering null, as
     * onBetLimitError does, is logged the same way as a timeout.
     */
    private suspend fun <T> awaitResult(
        jsName: String,
        timeoutDuration: Duration,
        setResultListener: (Continuation<T>) -> Unit,
    ): T? =
        withContext(dispatchers.mainDispatcher) {
            val result =
                withTimeoutOrNull(timeoutDuration) {
                    // When the timeout cancels this continuation, a later resume from the listener
                    // is ignored.
                    suspendCancellableCoroutine<T> { setResultListener(it) }
                }
            if (result == null) {
                Timber
                    .tag("AuthDelegate")
                    .e(
                        JavaScriptTimeoutException(
                            "Timeout de $timeoutDuration atteint lors de l'appel de la fonction JS $jsName",
                        ),
                    )
            }

            result
        }

    /**
     * This runs 10 s after a login was queued without the page becoming usable. It drops the
     * queued login so it cannot be replayed later.
     */
    private fun onLoginTimeout() {
        // Stop timeout and log
        Timber.tag("AuthWebView").w("Timeout while trying to log-in, app status is: %s", applicationStatus)
        pendingCredentials = null
        biometricLogin = false

        // Notify of failure
        authEventHandler.notifyEvent(AuthFlowStep.MUST_AUTHENTICATE)
    }

    /**
     * Tell that currently shown page should be notified to
     * a quick sign up page.
     */
    fun showSignUpPage() {
        loginWebDelegate.openSignUpPage(webView)
    }

    /**
     * Tell that currently shown page should be notified to
     * a Newsletter page.
     */
    fun showNewsletterPage() {
        loginWebDelegate.openBetLimitPage(webView)
    }

    /**
     * Tell that currently shown page should be notified to
     * a payment page.
     */
    fun showPaymentLimitPage() {
        loginWebDelegate.openPaymentPage(webView)
    }

    /**
     * Tell that currently shown page should be notified to
     * finish account activity.
     */
    fun finishAccountFlow() {
        loginWebDelegate.finishAccountFlow(webView)
    }

    /**
     * Tell that currently shown page should be notified to
     * finish bet limit activity.
     */
    fun finishBetLimitFlow() {
        loginWebDelegate.finishBetLimitFlow(webView)
    }

    /**
     * Tell that currently shown page should be notified to
     * finish payment activity.
     */
    fun finishPaymentFlow() {
        loginWebDelegate.finishPaymentFlow(webView)
    }

    /**
     * Queued credentials are tried first. If the login was sent or requeued, the pending page is
     * dropped, so login takes precedence over a queued page. If the login failed, the page is
     * still retried below.
     */
    private fun onAuthDelegateStatusChanged(
        applicationStatus: LoadState?,
        connectionStatus: ConnectionState?,
    ) {
        // Try to login with pending credentials if requested and web view
        // is ready
        pendingCredentials?.let { credentials ->
            if (attemptLogin(credentials, applicationStatus, connectionStatus)) {
                // Drop pending page once login has been handled
                pendingPage = null
            }
        }

        // Shows pending page if requested and web view is ready
        pendingPage?.let { pageName ->
            navigateToPage(pageName, applicationStatus, connectionStatus)
        }
    }

    /**
     * A page is shown only under the same condition that mapStatus treats as READY. Otherwise only
     * the latest request is kept in pendingPage.
     */
    private fun navigateToPage(
        page: Screen,
        applicationStatus: LoadState?,
        connectionStatus: ConnectionState?,
    ) {
        if (applicationStatus == LoadState.READY && connectionStatus != null) {
            // Clear pending page
            pendingPage = null

            // Only display page if not already displaying it
            if (currentPage != page) {
                // Instruct webview to display page and memorize it
                currentPage = page
                // Screens not listed here are still recorded as current, but nothing is sent to
                // the page.
                when (page) {
                    Screen.LOGIN ->
                        loginWebDelegate.login(
                            webView = webView,
                            loginParameters =
                                LoginParameters(
                                    registrationRetailerId = getRetailerIdentifierUseCase.getRetailerIdentifier(),
                                    promotionCodeId =
                                        getEligibleJalroTraPromotionCodeIDUseCase(),
                                ),
                        )

                    Screen.ACCOUNT -> loginWebDelegate.fetchAccountDetails(webView)

                    Screen.NEWSLETTER -> loginWebDelegate.fetchNewsletterDetails(webView)

                    Screen.UPLOAD_DOCUMENT_ID -> loginWebDelegate.fetchDepositMethod(webView)

                    Screen.CODE_CONF -> loginWebDelegate.openCodeConfirmation(webView)

                    Screen.UPLOAD_DOCUMENT_ADD -> loginWebDelegate.requestDepositCode(webView)

                    Screen.PAYMENT -> loginWebDelegate.fetchPaymentInformation(webView)

                    Screen.BET_LIMIT -> loginWebDelegate.openBetLimit(webView, false)

                    Screen.BET_LIMIT_DECREASE -> loginWebDelegate.openBetLimit(webView, true)

                    Screen.PAYMENT_LIMIT -> loginWebDelegate.fetchDepositLimit(webView)

                    Screen.REGISTER ->
                        loginWebDelegate.signUp(
                            webView,
                            SignUpParameters(
                                getRetailerIdentifierUseCase.getRetailerIdentifier(),
                                getEligibleJalroTraPromotionCodeIDUseCase(),
                            ),
                        )

                    Screen.REFERRER -> loginWebDelegate.confirmDepositCode(webView)

                    else -> Unit
                }
            }
        } else {
            // Wait for web view to be ready.
            pendingPage = page
        }
    }

    /**
     * Returns true when the login was sent or queued, and false only when the application is in
     * ERROR or DISABLED. Any earlier timeout is cancelled first, so at most one timeout is ever
     * armed.
     */
    private fun attemptLogin(
        credentials: Credentials,
        applicationStatus: LoadState?,
        connectionStatus: ConnectionState?,
    ): Boolean = handler.run {
        // Stop current timeouts
        removeCallbacks(timeoutRunnable)

        when (applicationStatus) {
            // If not ready try to log-in later.
            null, LoadState.LOADING -> {
                pendingCredentials = credentials
                // This flag selects the biometric rather than the manual success screen in
                // analytics when CONNECTED arrives.
                biometricLogin = true

                // Setup a timeout for login.
                postDelayed(timeoutRunnable, 10_000L)

                // Notify of login in progress
                with(authEventHandler) {
                    notifyEvent(
                        event = AuthFlowStep.LOGIN_IN_BACKGROUND,
                    )
                }

                true
            }

            // Check login with connection not yet available.
            LoadState.READY -> {
                biometricLogin = true

                when (connectionStatus) {
                    // Connection not even attempted.
                    null -> {
                        // The credentials are kept until a connection status arrives.
                        // notifyConnectionStatus then retries them through
                        // onAuthDelegateStatusChanged.
                        pendingCredentials = credentials

                        // Setup a timeout for login.
                        postDelayed(timeoutRunnable, 10_000L)

                        // Notify of login in progress
                        with(authEventHandler) {
                            notifyEvent(
                                event = AuthFlowStep.LOGIN_IN_BACKGROUND,
                            )
                        }
                    }

                    // Connection status is known.
                    else -> {
                        // Cleared before sending, so the next status update does not submit the
                        // same credentials again.
                        pendingCredentials = null

                        // Notify of login in progress
                        with(authEventHandler) {
                            notifyEvent(
                                event = AuthFlowStep.LOGIN_IN_BACKGROUND,
                            )
                        }

                        // Sign in with credentials.
                        val params =
                            LoginWithCredentialsParameters(
                                email = credentials.login.escapeUnicode(),
                                password = credentials.password.escapeUnicode(),
                                birthDateIso = credentials.birthDate?.escapeUnicode(),
                                registrationRetailerId = getRetailerIdentifierUseCase.getRetailerIdentifier(),
                                promotionCodeId =
                                    getEligibleJalroTraPromotionCodeIDUseCase(),
                            )
                        loginWebDelegate.loginWithCredentials(
                            webView = webView,
                            params = params,
                        )
                    }
                }

                // Login has been done or was already performed or attempted
                true
            }

            // Cancel any ongoing login if the application is not available.
            LoadState.ERROR, LoadState.DISABLED -> {
                // A login can never be replayed while the application is unavailable.
                pendingCredentials = null

                biometricLogin = false

                // Cancel login with error
                authEventHandler.notifyEvent(
                    event = AuthFlowStep.UNAVAILABLE,
                )

                // Return false as login did not happen
                false
            }
        }
    }

    /**
     * Update the authentication status and inform the listener when it changes.
     *
     * @param status New authentication status.
     */
    private fun updateAuthStatus(status: DisplayState) {
        // Listeners and logs see each status only once, even though several callbacks recompute
        // it.
        if (authStatus != status) {
            authStatus = status
            Timber.tag("AuthWebView").d("Auth status changed to: %s", status)
            webViewListener?.onStatusUpdated(status)
        }
    }

    /**
     * Web view client.
     * This class makes the SDK able to communicate with the JavaScript code.
     */
    inner class AuthWebClient(private val cleanedAuthUrl: String) :
        BaseWebViewClient(),
        ApplicationBridge.ApplicationListener,
        LandingPageBridge.LandingPageListener,
        PlayerBridge.PlayerCallbacks,
        ConnectionBridge.ConnectionListener {
        /**
         * The map is keyed by the exact URL string. It is emptied on every page start and refilled
         * after the application reaches READY.
         */
        private var redirectionUrls: Map<String, String> = emptyMap()

        /**
         * Inform the listener, or the auth handler when there is none, of a successful login.
         *
         * @param wasDisconnected Login status resolved by the state machine.
         * @param isFdjPos Whether the login is assisted by a point of sale.
         */
        private fun notifyLoginSuccess(
            wasDisconnected: Boolean,
            isFdjPos: Boolean?,
        ) {
            // A local copy is used because the weak reference may clear between the check and the
            // call.
            val localListener = webViewListener

            // Send the login status to the listener in priority otherwise use the
            // auth handler
            if (localListener != null) {
                localListener.onPlayerStatusChanged(true, wasDisconnected, isFdjPos)
            } else {
                authEventHandler.notifyEvent(
                    event = AuthFlowStep.SUCCESS,
                    isFdjPos = isFdjPos,
                )
            }
        }

        /**
         * Callback trigger once a notification
         * about a valid Payment process has finished received.
         *
         * @param success Whether the action was performed with success or not.
         */
        override fun notifyPaymentEnded(success: Boolean) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                finishPaymentFlow()
                webViewListener?.onBiometricChecked(success)
            }
        }

        /**
         * Callback triggered once a notification
         * about a change in account/connection status has been received.
         *
         * @param status Current status of the connection to the account.
         */
        override fun notifyConnectionStatus(status: ConnectionState) {
            // The field is set before the branches below, so needsUserAttention and other readers
            // already see the new value.
            coroutineScope.launch(dispatchers.mainDispatcher) {
                // Immediately propagate new status.
                connectionStatus = status

                // Perform more work based on status.
                when (status) {
                    ConnectionState.CONNECTED -> {
                        // This tells whether the session came from a silent or biometric login
                        // (true) or a visible one (false).
                        val screen = if (biometricLogin) {
                            AnalyticsScreen.AUTH_BIOMETRIC_SUCCESS
                        } else {
                            AnalyticsScreen.AUTH_MANUAL_SUCCESS
                        }
                        uiMessages.pianoAnalytics.sendPageView(screen.segments)

                        // Send SolraRen pageview
                        uiMessages.solraren.apply {
                            sendPageView(screen.segments)

                            sendDynamicVar(
                                createConnectionTypeVar(biometricLogin),
                            )
                            sendDynamicVar(
                                createCartefdjStatusVar(authStateMachine.betLimitEnabled),
                            )
                        }

                        // Notify loading of user information has been started.
                        authEventHandler.notifyEvent(AuthFlowStep.USER_DATA_LOADING)

                        // Cookies are synced and registration is marked before bet-limit updates
                        // are subscribed.
                        authStateMachine.syncWebViewCookies()

                        updateRegistrationUseCase.markAsRegistered()

                        betLimitWebDelegate.subscribeStatusChanged(webView)
                        betLimitWebDelegate.closeWebView(webView)

                        // This is a fire-and-forget sync on the IO dispatcher in the application
                        // scope, so it outlives this screen.
                        coroutineScope.launch(dispatchers.ioDispatcher) {
                            syncSegmentationUseCase.sync()
                        }
                    }
                    ConnectionState.NOT_CONNECTED -> {
                        // The listener always receives the state machine's verdict. With no
                        // listener, FAILURE is raised only when that verdict is true.
                        val requestDisconnection = authStateMachine.disconnect()
                        val localListener = webViewListener
                        if (localListener != null) {
                            localListener.onPlayerStatusChanged(false, requestDisconnection)
                        } else if (requestDisconnection) {
                            authEventHandler.notifyEvent(AuthFlowStep.FAILURE)
                        }
                        betLimitWebDelegate.unsubscribeStatusChanged(webView)
                    }

                    ConnectionState.NEED_USER_ATTENTION ->
                        authEventHandler.notifyEvent(AuthFlowStep.NEED_USER_ATTENTION)

                    ConnectionState.MUST_AUTHENTICATE ->
                        authEventHandler.notifyEvent(AuthFlowStep.MUST_AUTHENTICATE)
                }

                // Send status update
                val currentApplicationStatus = applicationStatus
                updateAuthStatus(mapStatus(currentApplicationStatus, status))
                onAuthDelegateStatusChanged(currentApplicationStatus, status)
            }
        }

        /**
         * Callback triggered once a notification
         * about a page being displayed has been received.
         */
        override fun notifyPageDisplayed(where: String) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                when (where) {
                    "login" -> loginWebDelegate.openSignUpPage(webView)

                    "signUp" -> loginWebDelegate.openSignUpPage(webView)

                    "betLimit" -> loginWebDelegate.openBetLimitPage(webView)

                    "payment" -> loginWebDelegate.openPaymentPage(webView)
                }
            }
        }

        /**
         * Callback triggered once a notification
         * about the status of an auto-login has been received.
         *
         * @param success Whether the login has succeeded or not.
         */
        override fun notifyAutoLoginResult(success: Boolean) {
            // Only failures are handled. Success is reported through the user status and info
            // callbacks.
            if (!success) {
                coroutineScope.launch(dispatchers.mainDispatcher) {
                    biometricLogin = false
                    with(AnalyticsScreen.AUTH_BIOMETRIC_ERROR) {
                        uiMessages.pianoAnalytics.sendPageView(segments)
                        uiMessages.solraren.sendPageView(segments)
                    }

                    authEventHandler.notifyEvent(AuthFlowStep.MUST_AUTHENTICATE)
                }
            }
        }

        /**
         * Called when the user gets logged in.
         *
         * @param scoringValue Evaluation value.
         * @param profile Protection profile.
         * @param scoringOverridable Possibility to override the protection.
         * @param validationStatus the player current status.
         * @param sponsorship the player sponsorship status.
         * @param isFdjPos is login attempt initiated by a point of sale.
         * @param cooldownActive cool down protection active.
         * @param validationStatusExpireDate expiry date of the validation status.
         */
        override fun updateUserStatus(
            scoringValue: GameHabitsScoring?,
            profile: DataChannel?,
            scoringOverridable: Boolean,
            validationStatus: List<StatusItem>?,
            sponsorship: SponsorshipModel?,
            isFdjPos: Boolean,
            cooldownActive: Boolean,
            validationStatusExpireDate: OffsetDateTime?,
        ) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                // A null result means the login is not complete yet. The status, info and session
                // callbacks can each complete it, and success is notified as soon as one of them
                // returns a value.
                val isLoginSucceeded =
                    authStateMachine.updateUserStatus(
                        scoring = scoringValue,
                        validationStatus = profile,
                        betLimitInitialized = scoringOverridable,
                        bets = validationStatus,
                        sponsorship = sponsorship,
                        betLimitEnabled = isFdjPos,
                        cooldownActive = cooldownActive,
                        updatedAt = validationStatusExpireDate,
                    )

                if (isLoginSucceeded != null) {
                    notifyLoginSuccess(isLoginSucceeded, isFdjPos)
                }
            }
        }

        /**
         * Called when the user information is received.
         *
         * @param firstName First name of the user.
         * @param userId Identifier of the user.
         * @param certification Certification state of the account.
         * @param accountingRegion Accounting region of the account.
         */
        override fun updateUserDetails(
            firstName: String?,
            userId: String?,
            certification: CertificationStates?,
            accountingRegion: String?,
        ) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                val isLoginSucceeded =
                    authStateMachine.updateUserDetails(firstName, userId, certification, accountingRegion)

                if (isLoginSucceeded != null) {
                    notifyLoginSuccess(isLoginSucceeded, null)
                }
            }
        }

        /**
         * Callback triggered on receive message from account.
         *
         * @param status New application status.
         */
        override fun onStatusChanged(status: LoadState) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                // The previous value is kept so the setup below runs only on the transition into
                // READY, not on repeated READY reports.
                val previousApplicationStatus = applicationStatus

                applicationStatus = status
                updateAuthStatus(mapStatus(status, connectionStatus))

                if (status == LoadState.READY && previousApplicationStatus != LoadState.READY) {
                    // Application status updates stop, redirect URLs are requested, and login
                    // status updates start, in that order.
                    accountWebDelegate.unsubscribeStatusChanged(webView)
                    accountWebDelegate.fetchRedirectionUrls(webView)
                    loginWebDelegate.subscribeStatusChanged(webView)
                }
            }
        }

        /**
         * Callback trigger on receiving a replay token sent from account page.
         *
         * @param token Replay token received from account.
         */
        override fun onReplayTokenReceived(token: String?) = replayTokenListener.onReplayTokenReceived(token)

        /**
         * Callback trigger on error receiving bet limits.
         *
         * @param error Error about the bet limits problem.
         */
        override fun onBetLimitError(error: String?) {
            Timber.tag("AuthWebView").e(JWTException(error.orEmpty()))
            // An error resolves the pending fetch with null instead of leaving it waiting for the
            // timeout.
            betLimitListener.onBetLimitUpdated(null)
        }

        /**
         * Called when the minutes of moderator is exceeds the limit.
         *
         * @param elapsedTimeMinutes minutes of moderator elapsed.
         */
        override fun onModeratorTimeExceeded(elapsedTimeMinutes: Int) {
            Timber.tag("onModeratorTimeExceeded").d("elapsedMinutes: $elapsedTimeMinutes")

            coroutineScope.launch(dispatchers.mainDispatcher) {
                authEventHandler.onEvent(AuthAttemptState.Elapsed(elapsedTimeMinutes))
            }
        }

        /**
         * Called when the bet week object is updated.
         *
         * @param betWeek the player's cumulated bet week.
         */
        override fun onBetWeekChanged(betWeek: CumulatedBetWeek?) {
            authStateMachine.updateCumulatedBetWeek(betWeek)
        }

        override fun onWalletUpdated(wallet: Wallet?) {
            // The old value is read before the wallet is replaced. For example, a change from 3 to
            // 5 notifies, while 5 to 3, or null to 5, does not.
            val oldClover = authStateMachine.wallet?.clover
            val newClover = wallet?.clover

            Timber.tag("onUserWalletUpdated").d(
                "onUserWalletUpdated: new clover $newClover old clover $oldClover",
            )

            coroutineScope.launch(dispatchers.mainDispatcher) {
                val isLoginSucceeded = authStateMachine.updateWallet(wallet)
                webViewListener?.onWalletUpdated(wallet)

                if (isLoginSucceeded != null) {
                    notifyLoginSuccess(isLoginSucceeded, null)
                }

                if (isPromotionCloverSnackbarEnabledUseCase() &&
                    oldClover != null && newClover != null && oldClover < newClover
                ) {
                    webViewListener?.notifyCloverHasChanged()
                }
            }
        }

        /**
         * Callback trigger on error receiving replay token.
         *
         * @param error Error about the token problem.
         */
        override fun onReplayTokenError(error: String?) {
            Timber.tag("AuthWebView").e(ReplayTokenException(error.orEmpty()))
            replayTokenListener.onReplayTokenError(error)
        }

        /**
         * Callback trigger on error receiving jwt token.
         *
         * @param error Error about the token problem.
         */
        override fun onJwtError(error: String?) {
            Timber.tag("AuthWebView").e(JWTException(error.orEmpty()))
            jwtListener.onJwtError(error)
        }

        /**
         * Callback trigger once the bet limit flow has ended.
         *
         * @param success Whether the action was performed with success or not.
         */
        override fun notifyBetLimitEnded(success: Boolean) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                webView.context.commonComponent.moduleProtocol.accountStore.updateBetLimitInitialized(
                    betLimitInitialized =
                        success,
                )
                finishBetLimitFlow()
                webViewListener?.onBetLimitEnded(success)
            }
        }

        /**
         * Callback trigger on receive session alive.
         *
         * @param alive Session alive check result.
         */
        override fun onSessionAliveResult(alive: Boolean) =
            sessionAliveListener.onAliveChanged(alive)

        /**
         * Callback trigger on receive jwt token.
         *
         * @param token Token returned from callback.
         */
        override fun onJwtReceived(token: String?) = jwtListener.onJwtReceived(token)

        /**
         * Callback trigger on receive bet limit.
         *
         * @param betLimit New bet limit value.
         */
        override fun onBetLimitReceived(betLimit: BetLimit?) =
            betLimitListener.onBetLimitUpdated(betLimit)

        /**
         * Callback trigger on [SessionAliveException] error.
         *
         * @param error Error about the session alive problem.
         */
        override fun onSessionAliveError(error: String) {
            Timber.tag("AuthWebView").e(SessionAliveException(error))
            // An error resolves the pending check as "not alive".
            sessionAliveListener.onAliveChanged(false)
        }

        override fun onPageStarted(
            view: android.webkit.WebView,
            url: String,
            favicon: Bitmap?,
        ) {
            super.onPageStarted(view, url, favicon)
            Timber.tag("AuthWebView").d("Start loading page: %s", url)
            // The auth URL restarts in LOADING (mapStatus(null, null)), and any other page is
            // shown as READY. The new page has a fresh script context, so every status, the
            // redirect map, and each bridge are reset below.
            updateAuthStatus(
                if (url.normalizeUrl() == cleanedAuthUrl) {
                    mapStatus(
                        null,
                        null,
                    )
                } else {
                    DisplayState.READY
                },
            )
            applicationStatus = null
            connectionStatus = null
            // Cleared so the next navigateToPage shows the page again on the reloaded content.
            currentPage = null
            redirectionUrls = emptyMap()

            // Instruct tracking service to destroy WebView analytics.
            trackingService.detachWebView(webView)

            // Reset web services.
            accountWebDelegate.reset()
            loginWebDelegate.reset()
            betLimitWebDelegate.reset()
            // Queued credentials and a queued page survive the reload and are replayed once READY
            // and a connection status come back, but they no longer have a timeout.
            handler.removeCallbacks(timeoutRunnable)
        }

        override fun onRedirectionUrlsFetched(pageByUrls: Map<String, String>) {
            redirectionUrls = pageByUrls
        }

        /**
         * Callback trigger on user session update.
         *
         * @param lastLoginDate New date of user last login.
         */
        override fun onUserSessionUpdated(lastLoginDate: LastLoginDate?) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                val isLoginSucceeded = authStateMachine.updateLastLoginDate(lastLoginDate)

                if (isLoginSucceeded != null) {
                    notifyLoginSuccess(isLoginSucceeded, null)
                }
            }
        }

        override fun onPageLoaded(
            view: android.webkit.WebView,
            url: String,
            isDuplicateEvent: Boolean,
        ) {
            super.onPageLoaded(view, url, isDuplicateEvent)
            Timber.tag("AuthWebView").d("Finished loading page: %s", url)

            // Instruct tracking service to setup WebView analytics.
            trackingService.attachWebView(webView)

            // Status updates are subscribed only once per load, and only on the auth page.
            // Duplicate load events are skipped.
            if (!isDuplicateEvent && url.normalizeUrl() == cleanedAuthUrl) {
                accountWebDelegate.subscribeStatusChanged(webView)
            }
        }

        /**
         * External URIs and known redirects are consumed (true) even when no listener is attached.
         * A redirect without a listener is only logged.
         */
        override fun handleExternalUri(view: android.webkit.WebView, uri: Uri): Boolean {
            val url = uri.toString()
            val redirectedUrl = redirectionUrls[url]
            return if (uri.isInterceptedUri()) {
                webViewListener?.onLoginStarted()

                true
            } else if (redirectedUrl != null) {
                webViewListener
                    ?.onWebViewOpened(
                        url = url,
                        name = redirectedUrl,
                    ) ?: Timber.tag("AuthWebView").w(
                    "Unhandled redirection to %s [%s]",
                    url,
                    redirectedUrl,
                )

                true
            } else {
                super.handleExternalUri(view, uri)
            }
        }

        /**
         * Callback trigger once the account flow has ended.
         *
         * @param success Whether the action was performed with success or not.
         */
        override fun notifyAccountEnded(success: Boolean) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                finishAccountFlow()
                webViewListener?.onRegistrationResult(success)
            }
        }

        /**
         * Callback triggered once credentials have been validated by account.
         *
         * @param credentials Credentials used to authenticate to account.
         */
        override fun notifyCredentialsValidated(credentials: Credentials) {
            coroutineScope.launch(dispatchers.mainDispatcher) {
                // Forward events
                webViewListener?.onCredentialsSaved(credentials = credentials)
            }
        }
    }
}
