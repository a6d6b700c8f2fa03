/*
 * Fronts an authentication module that is loaded on demand: the authManager slot starts as an
 * inner fallback that tries to build the real manager through a module factory and, once that
 * succeeds, swaps itself out so later calls reach the real manager directly. Each login attempt is
 * tracked by a SessionState whose resultLiveData carries background-loading progress and then a
 * final Loaded result from publishResult, which also clears the session. The real manager reports
 * back through authListener: player events go to playerEvents, user changes go to userState (from
 * which connected is derived), and flow steps update the current session. Getters such as
 * getUserId and getUserDetails are answered from userState, while session, purse and navigation
 * calls are forwarded to whatever manager the slot holds.
 */
package app.auth2

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.auth.AccountEventListener
import app.account.auth.AuthenticationStarter
import auth.AuthManager
import app.biometric2.AuthLaunchPreference
import app.ext.instantiate
import app.factory2.ClearEnrollmentUseCase
import app.factory2.GetPromotionCodeIdUseCase
import app.factory2.GetRetailerIdentifierUseCase
import app.game.config.IsMelriRiaEnabledUseCase
import app.game.config.IsPromotionCloverSnackbarEnabledUseCase
import logging.AppLogger
import app.mission.action.ValidateMissionUseCase
import app.navigation.Origin
import app.navigation.Screen
import app.registration.MarkRegisteredUseCase
import app.registration.SegmentationSyncUseCase
import app.session3.SetGameHabitScoringCodeUseCase
import app.ui.common.DistinctLiveData
import analytics.solraren.createCartefdjStatusVar
import auth.login.state.AuthAttemptState
import auth.login.state.AuthFlowStep
import auth.login.state.AuthResult
import auth.login.state.BackgroundLoadingState
import auth.viewmodel.AuthManagerModuleFactory
import bet.detail.model.BetLimit
import di.coreComponent
import kotlinx.coroutines.runBlocking
import mission.criteria.MissionKind
import notifications2.NotificationsFetcher
import session.SessionManager
import user.User as User2
import certification.CertificationStates
import java.util.concurrent.TimeUnit

class ProxyAuthManager(
    context: Context,
    private val authAtLaunchDataSource: AuthLaunchPreference,
    private val sessionManager: SessionManager,
    private val updateRegistrationUseCase: MarkRegisteredUseCase,
    private val updateGameHabitScoringCodeUseCase: SetGameHabitScoringCodeUseCase,
    private val syncSegmentationUseCase: SegmentationSyncUseCase,
    private val getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
    private val sharedPreferences: SharedPreferences,
    private val syncNotificationsUseCase: NotificationsFetcher,
    private val isMelriRiaEnabledUseCase: IsMelriRiaEnabledUseCase,
    private val validateMissionUseCase: ValidateMissionUseCase,
    private val getEligibleJalroTraPromotionCodeIDUseCase: GetPromotionCodeIdUseCase,
    private val deleteRetailerIdentifierUseCase: ClearEnrollmentUseCase,
    private val isPromotionCloverSnackbarEnabledUseCase: IsPromotionCloverSnackbarEnabledUseCase,
) : AuthManager {
    /**
     * Reading this may instantiate the auth module, because the fallback is asked to resolve its
     * delegate; it yields null when the module cannot be created, and otherwise the manager
     * already installed in the slot.
     */
    val currentManager: AuthenticationStarter?
        get() =
            when (val manager = authManager) {
                is DefaultAuthManager -> manager.resolveDelegate()
                else -> {
                    manager
                }
            }

    /**
     * Placeholder held in authManager until the module exists. Most overrides resolve the
     * delegate, so their first call may load the module. getUserId, getUserDisplayName,
     * getUserToken and isConnected read userState and never trigger loading.
     */
    private inner class DefaultAuthManager(
        private val authContext: Context,
    ) : AuthenticationStarter {
        /**
         * Built once, when the fallback is constructed. resolveDelegate reuses it on every
         * attempt.
         */
        private val authModuleFactory = AuthManagerModuleFactory.createFactory(authContext)

        /**
         * When no delegate can be resolved, this gives null. The Boolean variants below give false
         * instead.
         */
        override suspend fun getUserSession(): BetLimit? =
            resolveDelegate()?.getUserSession()

        override fun logout() {
            AppLogger.forTag("DefaultAuthManager").log("Fallback force logout")
            resolveDelegate()?.logout()
        }

        /**
         * Answered from the cached user without resolving a delegate, so this never loads the
         * module.
         */
        override fun getUserId(): Long? = userState.value?.wallet?.id

        override fun isPlayerVerified(): Boolean = resolveDelegate()?.isPlayerVerified() ?: false

        override fun getUserDisplayName(): String? = userState.value?.id

        override fun getUserToken(): String? = userState.value?.accountingRegion

        override fun startAuthentication(
            activity: Activity,
            exitAccountPage: Screen?,
            useDefaultExitPage: Boolean,
        ) {
            // Routes through the fallback path with installModuleIfMissing set to true, so an
            // unavailable module ends the attempt with UNAVAILABLE.
            startFallbackAuthentication(activity, true, exitAccountPage, useDefaultExitPage)
        }

        override fun startAuthenticationForExit(
            activity: Activity,
            exitAccountPage: Screen?,
        ) {
            AppLogger.forTag("DefaultAuthManager").log("Fallback show login auth page")
            resolveDelegate()?.startAuthenticationForExit(activity, exitAccountPage)
        }

        override fun getUserDetails(): CertificationStates? = resolveDelegate()?.getUserDetails()

        /**
         * True exactly when a user has been reported through onUserChanged and not yet replaced by
         * null.
         */
        override fun isConnected(): Boolean = userState.value != null

        override fun exitAccount(activity: Activity) {
            AppLogger.forTag("DefaultAuthManager").log("Fallback show current auth page")
            resolveDelegate()?.exitAccount(activity)
        }

        override suspend fun isSessionAlive(): Boolean = resolveDelegate()?.isSessionAlive() ?: false

        override fun preload() {
            AppLogger.forTag("DefaultAuthManager").log("Fallback preload")
            resolveDelegate()?.preload()
        }

        override fun notifyBetEnded() {
            AppLogger.forTag("DefaultAuthManager").log("Fallback notify end bet")
            resolveDelegate()?.notifyBetEnded()
        }

        override fun getPlayerId(): String? = resolveDelegate()?.getPlayerId()

        override fun getBalance(): Long? = resolveDelegate()?.getBalance()

        override fun refreshPurse() {
            resolveDelegate()?.refreshPurse()
        }

        override suspend fun refreshUserSession(): Boolean = resolveDelegate()?.refreshUserSession() ?: false

        override fun clearSession() {
            resolveDelegate()?.clearSession()
        }

        /**
         * Either starts the real login or, when no delegate can be built, ends the pending attempt
         * so its observers still receive a Loaded result.
         */
        fun startFallbackAuthentication(
            activity: Activity,
            installModuleIfMissing: Boolean,
            exitAccountPage: Screen?,
            useDefaultExitPage: Boolean,
        ) {
            AppLogger.forTag("DefaultAuthManager").log("Fallback start authentication")
            val manager = resolveDelegate()

            if (manager != null) {
                manager.startAuthentication(activity, exitAccountPage, useDefaultExitPage)
            } else {
                // Clears the outer session and posts Loaded(UNAVAILABLE, inBackground) to any
                // observers of the old session. With no session, only the clearing happens.
                publishResult(newValue = null, oldValue = session, result = AuthResult.UNAVAILABLE)
            }
        }

        /**
         * Creates the real manager at most once per success. A failed or null creation leaves this
         * fallback in the slot, so the next call tries again.
         */
        fun resolveDelegate(): AuthenticationStarter? {
            // Another component may already have set the real manager
            val delegate = authManager

            // Once the slot holds another manager, this forwards to it rather than building a
            // second one.
            if (delegate != this) {
                AppLogger.forTag("DefaultAuthManager").warn("Authentication manager was already instantiated")
                return delegate
            }

            val accountsModuleFactory =
                runCatching {
                    // Any exception from instantiate becomes null here, so callers see a missing
                    // delegate instead of a crash.
                    authModuleFactory.instantiate(AuthManagerModuleFactory.Factory::class.java)
                }.getOrNull()

            // The created manager is stored in authManager. From then on ProxyAuthManager calls
            // bypass the fallback, and currentManager returns it directly.
            return accountsModuleFactory?.create(
                authContext,
                authListener,
                sessionManager,
                updateRegistrationUseCase,
                updateGameHabitScoringCodeUseCase,
                syncSegmentationUseCase,
                getRetailerIdentifierUseCase,
                getEligibleJalroTraPromotionCodeIDUseCase,
                deleteRetailerIdentifierUseCase,
                isPromotionCloverSnackbarEnabledUseCase,
            )?.also { authManager = it }
        }
    }

    /**
     * authenticate uses it both as the lifecycle that scopes the result observer and as the source
     * of the activity to launch from.
     */
    interface AuthHost : LifecycleOwner {
        val hostActivity: FragmentActivity
    }

    /**
     * Carries listener events plus the Expired and Cancelled states derived in notifyEvent. It is
     * not tied to a session and survives publishResult.
     */
    private val playerEvents = MutableLiveData<AuthAttemptState>()

    /**
     * Per-attempt state. It lives from startAuthentication or authenticate until publishResult
     * replaces it with null.
     */
    private class SessionState(
        val source: Origin,
    ) {
        // Set by UPGRADE_TO_BIOMETRY and reset by FALLBACK_TO_MANUAL or MUST_AUTHENTICATE. It
        // decides whether USER_DATA_LOADING counts as background loading.
        var usingBiometry = false
        // Copied into the final Loaded result and the log line, so observers know whether the
        // result came while loading in the background.
        var inBackground = false
        val resultLiveData = DistinctLiveData<BackgroundLoadingState>()
    }

    /**
     * Only one attempt is tracked at a time. Callers that start while one exists join it instead
     * of replacing it.
     */
    private var session: SessionState? = null
    private var authManager: AuthenticationStarter = DefaultAuthManager(context)
    /**
     * Callback handed to the real manager in resolveDelegate. It posts values rather than setting
     * them, so it can be called off the main thread.
     */
    private val authListener =
        object : AccountEventListener {
            override fun onEvent(event: AuthAttemptState) {
                playerEvents.postValue(event)
            }

            override fun onUserChanged(
                wasDisconnected: Boolean,
                user: User2?,
            ) {
                // The code confirmation is kept only when its PIN was sent at least 5 days ago; otherwise it
                // is cleared. For example, 6 days ago keeps it, but 2 days ago sets it to
                // null.
                val stateModel = user?.certificationStates
                val lastDateUser = stateModel?.certificationCodeConf

                val userUpdate =
                    if (user != null && stateModel != null && lastDateUser != null) {
                        val currentDate = coreComponent(context).clock.timestamp
                        val timeDifference = currentDate - lastDateUser.pinSendDate.time
                        // toDays truncates, so a PIN sent 5 days and 23 hours ago counts as 5 and
                        // is kept, while one sent 4 days and 23 hours ago counts as 4 and is
                        // cleared.
                        if (TimeUnit.MILLISECONDS.toDays(timeDifference).toInt() >= 5) {
                            user.copy(certificationStates = stateModel.copy(certificationCodeConf = lastDateUser))
                        } else {
                            user.copy(certificationStates = stateModel.copy(certificationCodeConf = null))
                        }
                    } else {
                        user
                    }

                // The posted user reaches userState, and through it connected, only once the main
                // thread handles the post. Readers right after this call may still see the
                // previous user.
                userState.postValue(userUpdate)
                // Blocks the calling thread until the notification sync finishes. isEnabled is
                // only queried for a non-null user after a disconnection, because the conditions
                // short-circuit.
                runBlocking {
                    if (user != null && wasDisconnected && isMelriRiaEnabledUseCase.isEnabled()) {
                        AppLogger.forTag("onUserDataChanged").log("promotions sync launched")

                        syncNotificationsUseCase.syncNotifications()

                        AppLogger.forTag("onUserDataChanged").log("promotions sync done")
                    }
                }
            }

            override fun notifyEvent(
                event: AuthFlowStep,
                isFdjPos: Boolean?,
            ) {
                // Flow steps that arrive with no attempt in progress are dropped.
                val currentSession = session ?: return

                when (event) {
                    AuthFlowStep.FALLBACK_TO_MANUAL -> {
                        currentSession.usingBiometry = false
                        currentSession.inBackground = false
                        currentSession.resultLiveData.postValue(BackgroundLoadingState.StopBackgroundLoading)
                    }
                    AuthFlowStep.UPGRADE_TO_BIOMETRY -> {
                        currentSession.usingBiometry = true
                    }
                    AuthFlowStep.LOGIN_IN_BACKGROUND -> {
                        currentSession.inBackground = true
                        currentSession.resultLiveData.postValue(BackgroundLoadingState.LoadingInBackground)
                    }
                    // Treated as background loading only after the flow switched to biometry.
                    // Otherwise the step leaves the session unchanged.
                    AuthFlowStep.USER_DATA_LOADING -> {
                        if (currentSession.usingBiometry) {
                            currentSession.inBackground = true
                            currentSession.resultLiveData.postValue(BackgroundLoadingState.LoadingInBackground)
                        }
                    }
                    AuthFlowStep.SUCCESS -> {
                        // The analytics variable is sent only when the module reports a non-null
                        // isFdjPos.
                        isFdjPos?.let {
                            coreComponent(context).analytics.solraren.sendDynamicVar(createCartefdjStatusVar(it))
                        }
                        // The session manager is started before observers receive SUCCESS, so they
                        // see it running.
                        sessionManager.start()
                        publishResult(newValue = null, oldValue = currentSession, result = AuthResult.SUCCESS)
                    }
                    AuthFlowStep.ABORTED -> {
                        publishResult(newValue = null, oldValue = currentSession, result = AuthResult.ABORTED)
                    }
                    AuthFlowStep.FAILURE -> {
                        publishResult(newValue = null, oldValue = currentSession, result = AuthResult.FAILURE)
                    }
                    AuthFlowStep.UNAVAILABLE -> {
                        publishResult(newValue = null, oldValue = currentSession, result = AuthResult.UNAVAILABLE)
                    }

                    AuthFlowStep.MUST_AUTHENTICATE -> {
                        currentSession.usingBiometry = false
                        currentSession.inBackground = false
                        currentSession.resultLiveData.postValue(BackgroundLoadingState.StopBackgroundLoading)
                        playerEvents.postValue(AuthAttemptState.Expired())
                    }
                    // Unlike MUST_AUTHENTICATE, this keeps usingBiometry, so the later result log
                    // still reports biometry.
                    AuthFlowStep.NEED_USER_ATTENTION -> {
                        currentSession.inBackground = false
                        currentSession.resultLiveData.postValue(BackgroundLoadingState.StopBackgroundLoading)
                        playerEvents.postValue(AuthAttemptState.Cancelled())
                    }
                    else -> {}
                }
            }
        }

    // Null (no player) until the auth module reports one, so readers of a signed-out state get it.
    private val userState = MutableLiveData<User2?>(null)
    /**
     * Emits only when the connected flag actually changes, so a user replaced by another user
     * produces no new value.
     */
    private val connectedState: LiveData<Boolean> = ConnectedLiveData(userState)

    val connected: LiveData<Boolean>
        get() = connectedState

    val userData: LiveData<User2?>
        get() = userState

    private fun publishResult(
        newValue: SessionState?,
        oldValue: SessionState?,
        result: AuthResult,
    ) {
        // All callers pass null, so any result ends the attempt, and the next startAuthentication
        // or authenticate creates a fresh session. The clearing happens before the result is
        // posted.
        session = newValue

        if (oldValue != null) {
            val isLoggingInBackground = oldValue.inBackground
            AppLogger.forTag("ProxyAuthManager").logFormat(
                "Authentication result %s from %s, %s biometry, while in %s",
                result,
                oldValue.source,
                if (oldValue.usingBiometry) "using" else "without",
                if (isLoggingInBackground) "background" else "foreground",
            )
            // Delivered only to the finished session's observers. With oldValue null, nothing is
            // logged or posted.
            oldValue.resultLiveData.postValue(BackgroundLoadingState.Loaded(result, isLoggingInBackground))
        }
    }

    val isLoggingInBackground: Boolean
        get() {
            val session = this.session

            // Follows the last value held by the session's resultLiveData, so it is false once
            // publishResult has cleared the session.
            return session != null && session.resultLiveData.value == BackgroundLoadingState.LoadingInBackground
        }

    fun observe(
        owner: LifecycleOwner,
        authObserver: Observer<BackgroundLoadingState>,
        playerObserver: Observer<AuthAttemptState>,
    ) {
        val session = this.session
        // Binds authObserver only to the attempt existing at call time. Without a session it is
        // silently skipped, while playerObserver is always bound.
        session?.resultLiveData?.observe(owner, authObserver)
        playerEvents.observe(owner, playerObserver)
    }

    /**
     * Acts only while the fallback is still in the slot. Once the real manager is installed, this
     * does nothing.
     */
    fun resumeAuthentication(activity: Activity) {
        (authManager as? DefaultAuthManager)?.let {
            // Restarts only when someone still observes the attempt. Otherwise the attempt ends as
            // FAILURE, which with no session merely leaves session null.
            if (session?.resultLiveData?.hasActiveObservers() == true) {
                it.startAuthentication(activity)
            } else {
                publishResult(newValue = null, oldValue = session, result = AuthResult.FAILURE)
            }
        }
    }

    fun showCurrentAuthPage(activity: Activity) {
        authManager.exitAccount(activity)
    }

    fun showLoginPage(
        activity: Activity,
        exitAccountPage: Screen? = null,
    ) {
        authManager.startAuthenticationForExit(activity, exitAccountPage)
    }

    fun startAuthentication(
        activity: Activity,
        source: Origin,
        exitAccountPage: Screen?,
        useDefaultExitPage: Boolean,
    ) {
        // An existing attempt is reused and keeps its original source, so the source passed here
        // then only affects nothing.
        if (session == null) {
            session = SessionState(source)
        }
        authManager.startAuthentication(activity, exitAccountPage, useDefaultExitPage)
    }

    fun authenticate(
        client: AuthHost,
        observer: Observer<BackgroundLoadingState>,
        source: Origin,
        exitAccountPage: Screen?,
        useDefaultExitPage: Boolean,
    ) {
        // Same join-or-create rule as startAuthentication. The observer is attached even when the
        // attempt was started elsewhere.
        val currentSession = session ?: SessionState(source).also { session = it }

        currentSession.resultLiveData.observe(client, observer)

        if (source === Origin.STARTUP) {
            // Recorded before the login starts, so it is marked regardless of how the attempt
            // ends.
            authAtLaunchDataSource.markLaunchAuthDone()
        }

        val activity = client.hostActivity
        val manager = authManager

        // At startup with the fallback still in place, the fallback path is called with
        // installModuleIfMissing false. Otherwise the slot's startAuthentication runs, which on
        // the fallback passes true.
        if (source === Origin.STARTUP && manager is DefaultAuthManager) {
            manager.startFallbackAuthentication(activity, false, exitAccountPage, useDefaultExitPage)
        } else {
            manager.startAuthentication(activity, exitAccountPage, useDefaultExitPage)
        }
    }

    /**
     * Only validates the DISCONNECTION mission. It does not end the session or clear the user.
     */
    suspend fun disconnect() {
        validateMissionUseCase(MissionKind.DISCONNECTION)
    }

    override suspend fun getUserSession(): BetLimit? =
        authManager.getUserSession()

    override fun logout() {
        // Ends any pending attempt as FAILURE before the module logs out, so its observers are
        // released first.
        publishResult(newValue = null, oldValue = session, result = AuthResult.FAILURE)
        sessionManager.stop()
        authManager.logout()
        // apply writes the removal in the background. Reads right after may still find the key
        // until the write lands.
        sharedPreferences.edit().remove("JWT_SHARED_PREF_KEY").apply()
    }

    override fun getUserId(): Long? = userState.value?.wallet?.id

    /**
     * Answered from the cached user's eligibility flag, not from the module. It is false when no
     * user is set.
     */
    override fun isPlayerVerified(): Boolean = userState.value?.isJalroTraEligible ?: false

    override fun getUserDisplayName(): String? = userState.value?.id

    override fun getUserToken(): String? = userState.value?.accountingRegion

    /**
     * Comes from userState, after onUserChanged has applied its five-day rule to
     * certificationCodeConf.
     */
    override fun getUserDetails(): CertificationStates? = userState.value?.certificationStates

    override fun isConnected(): Boolean = userState.value != null

    /**
     * Forwarded to the slot's manager. While the fallback is still there, this may instantiate the
     * module first.
     */
    override suspend fun isSessionAlive(): Boolean = authManager.isSessionAlive()

    override fun preload() {
        authManager.preload()
    }

    override fun notifyBetEnded() {
        authManager.notifyBetEnded()
    }

    override fun getPlayerId(): String? = authManager.getPlayerId()

    override fun getBalance(): Long? = authManager.getBalance()

    override fun refreshPurse() {
        authManager.refreshPurse()
    }

    override suspend fun refreshUserSession(): Boolean = authManager.refreshUserSession()

    override fun clearSession() {
        authManager.clearSession()
    }

    companion object
}
