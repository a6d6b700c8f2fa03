/*
 * Drives authentication for a screen: it starts login through ProxyAuthManager, shows progress and
 * result snackbars, and hands the outcome back to the screen. attachView must come first, because
 * its lifecycle observer subscribes eventObserver and playerEventObserver on ON_CREATE and
 * restores the loading snackbar on ON_RESUME. startAuthentication saves the caller's payload in
 * SavedStateHandle, and the Loaded event later reads it, removes it and forwards it through
 * showAuthResult. The displayEvents flag silences snackbars and page navigation, while result
 * delivery, the time-exceeded dialog and the Pending snackbar still happen.
 */
package auth.viewmodel

import android.app.Application
import android.content.Context
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.ProxyAuthManager
import app.ext.DialogBuilder
import app.ext.makeIconSnackbar
import app.ext.makeProgressSnackbar
import app.ext.weakReference
import app.navigation.Origin
import app.navigation.Screen
import app.text.spans.DimmedCharacterStyle
import auth.login.state.AuthAttemptState
import auth.login.state.AuthResult
import auth.login.state.BackgroundLoadingState
import com.google.android.material.snackbar.Snackbar
import di.coreComponent
import fr.taltanix.apps.maitre.user.auth.model.PendingAuthData
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import lottery.format.DateFormatter
import resources.PromotionStrings
import resources.CommonStrings
import res.DialogResources
import resources.Icon

class AuthRequestViewModel(application: Application, private val savedState: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Resolved lazily from the application's core component on first use, so constructing the
     * ViewModel does not touch it.
     */
    private val sessionManager: ProxyAuthManager by lazy { application.coreComponent.proxyAuthManager() }

    /**
     * Held through the weakReference delegate. Every reader copies it to a local and returns early
     * when it is null, so events that arrive with no view are dropped.
     */
    private var view: View2? by weakReference()

    private var loadingSnackbar: Snackbar? by weakReference()

    private var displayEvents = true

    /**
     * Each call adds another lifecycle observer. Androidx replays lifecycle events up to the
     * current state to a newly added observer, so attaching to an already resumed view still runs
     * bindView and showLoadingIfPending at once.
     */
    fun attachView(view: View2, displayEvents: Boolean = true) {
        this.view = view
        this.displayEvents = displayEvents
        view.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                bindView(view)
            } else if (event == Lifecycle.Event.ON_RESUME) {
                showLoadingIfPending(view)
            }
        })
    }

    /** See [ProxyAuthManager.authenticate] for details. */
    fun startAuthentication(
        source: Origin,
        data: Parcelable? = null,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true
    ) {
        val view = view ?: return
        // Kept in the handle rather than in a field so that it is still there when the Loaded
        // event arrives. A null data still stores a wrapper, so showAuthResult still fires, with
        // data null.
        savedState[PENDING_AUTH_DATA] = PendingAuthData(data)
        sessionManager.authenticate(view, eventObserver, source, exitAccountPage, useDefaultExitPage)
    }

    private fun bindView(view: View2) {
        sessionManager.observe(view, eventObserver, playerEventObserver)
    }

    private fun showLoadingIfPending(view: View2) {
        // Runs on every ON_RESUME, so a screen that returns while a background login is running
        // gets the progress snackbar again.
        if (!displayEvents) return
        if (sessionManager.isLoggingInBackground) {
            showLoadingSnackbar(view)
        }
    }

    /**
     * One instance is passed both to observe and to authenticate.
     */
    private val eventObserver: Observer<BackgroundLoadingState> = Observer(::handleEvent)

    private fun handleEvent(event: BackgroundLoadingState) {
        val view = view ?: return
        when (event) {
            BackgroundLoadingState.LoadingInBackground -> {
                if (!displayEvents) return
                showLoadingSnackbar(view)
            }

            BackgroundLoadingState.StopBackgroundLoading -> {
                if (!displayEvents) return
                dismissSnackbar()
            }

            is BackgroundLoadingState.Loaded -> {
                // consume is called even when displayEvents is false. Its result only gates the
                // result snackbar, and the pending-data delivery below runs either way.
                val result = event.consume()
                if (displayEvents) {
                    dismissSnackbar()
                    if (result) {
                        showResultSnackbar(view, event)
                    }
                }

                // Peu importe le résultat, on envoie les données de retraitements au fragment pour déclancher l'action démandée.

                val pendingData = savedState.get<PendingAuthData>(PENDING_AUTH_DATA) ?: return
                // The data is removed before delivery, so a repeated Loaded event finds nothing
                // and returns without calling showAuthResult again.
                savedState.remove<PendingAuthData>(PENDING_AUTH_DATA)
                view.showAuthResult(success = event.value == AuthResult.SUCCESS, data = pendingData.authData)
            }
        }
    }

    private fun dismissSnackbar() {
        // The reference is cleared before dismissing, so a later StopBackgroundLoading or Loaded
        // event finds null and does nothing.
        val snackbar = loadingSnackbar ?: return
        loadingSnackbar = null
        snackbar.dismiss()
    }

    /** Mostra a snackbar de resultado do auth automático. */
    private fun showResultSnackbar(view: View2, result: BackgroundLoadingState.Loaded) {
        when (result.value) {
            AuthResult.SUCCESS -> {
                val rootView = view.rootView
                val context = rootView.context
                // Both the welcome line and the last-login line read this value. When it is null,
                // only the generic welcome is shown.
                val user = sessionManager.userData.value

                // passo 1 - mensagem de bem vindo
                val first = user?.firstName
                val welcome = if (first != null) {
                    context.getString(CommonStrings.WELCOME_WITH_NAME, first)
                } else {
                    context.getString(CommonStrings.WELCOME)
                }

                // passo 2 - mensagem de ultimo login
                val date = user?.lastLoginDate
                val lastLogin = if (date != null) {
                    context.getString(CommonStrings.LAST_LOGIN, DateFormatter.formatNumericDate(date), DateFormatter.formatTime(date))
                } else {
                    null
                }

                // passo 3 - montar o snackbar
                val message = when (lastLogin) {
                    null -> welcome
                    else -> SpannableStringBuilder(welcome).also {
                        it.append('\n')
                        val start = it.length
                        it.append(lastLogin)
                        it.setSpan(DimmedCharacterStyle(), start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                }

                rootView.makeIconSnackbar(
                    SUCCESS_MSG_DURATION,
                    message,
                    Icon.AUTO_LOGIN_SUCCESS
                ).also { it.show() }

            }

            AuthResult.UNAVAILABLE -> {
                val rootView = view.rootView
                val context = rootView.context
                rootView.makeIconSnackbar(
                    ERROR_MSG_DURATION,
                    context.getString(CommonStrings.AUTO_LOGIN_UNAVAILABLE),
                    Icon.AUTO_LOGIN_ERROR
                ).show()
            }

            else -> {}
        }
    }

    private fun showLoadingSnackbar(view: View2) {
        val rootView = view.rootView
        val text = rootView.context.getString(CommonStrings.AUTO_LOGIN_IN_PROGRESS)
        val snackbar = rootView.makeProgressSnackbar(text)
        snackbar.show()
        // Stored so that later StopBackgroundLoading or Loaded events can dismiss it.
        loadingSnackbar = snackbar
    }

    private fun showTimeExceededDialog(context: Context, elapsedMinutes: Int) {
        val title = context.getString(CommonStrings.TIME_EXCEEDED_TITLE)
        val message = context.getString(CommonStrings.TIME_EXCEEDED_MESSAGE, elapsedMinutes)
        DialogBuilder(context, title, message, DialogResources.errorDialog).apply {
                setPositiveButton(CommonStrings.POSITIVE_BUTTON) {
                    viewModelScope.launch {
                        try {
                            AppLogger.tag("AuthRequestViewModel").info("tentative de validation du critère JR10 si nécessaire")
                            // disconnect gets at most 5000 ms. A timeout is logged and swallowed,
                            // and finally calls logout whether disconnect finished, timed out or
                            // threw.
                            withTimeout(5000L) {
                                sessionManager.disconnect()
                            }
                        } catch (ignore: TimeoutCancellationException) {
                            AppLogger.warn("validateMissionDisconnection timed out")
                            AppLogger.tag("AuthRequestViewModel").error(ignore, "erreur timeout lors de la tentative de validation du critère JR10")
                        } finally {
                            AppLogger.tag("AuthRequestViewModel").info("logout")
                            sessionManager.logout()
                        }
                    }
                }
                setNegativeButton(CommonStrings.NEGATIVE_BUTTON)
                }.create()
                .show()
    }

    private val playerEventObserver: Observer<AuthAttemptState> = Observer(::handlePlayerEvent)

    private fun handlePlayerEvent(event: AuthAttemptState) {
        // Already consumed events are skipped entirely, unlike in handleEvent, where consumption
        // only gates the snackbar.
        if (!event.consume()) return

        val view = view ?: return
        // Only Expired and Cancelled respect displayEvents. Elapsed opens the dialog and Pending
        // shows its snackbar even when events are silenced.
        when (event) {
            is AuthAttemptState.Expired -> if (displayEvents) sessionManager.showLoginPage(view.hostActivity)
            is AuthAttemptState.Cancelled -> if (displayEvents) sessionManager.showCurrentAuthPage(view.hostActivity)
            is AuthAttemptState.Elapsed -> showTimeExceededDialog(view.hostActivity, event.elapsedMinutes)
            is AuthAttemptState.Pending -> {
                AppLogger.tag("onUserWalletUpdated").debug("PlayerEvent.CloverWinning")
                val rootView = view.rootView
                val text = rootView.context.getString(PromotionStrings.CLOVER_WINNING)
                rootView.makeIconSnackbar(CLOVER_MSG_DURATION, text, Icon.AUTO_LOGIN_SUCCESS).show()
            }
        }
    }

    interface View2 : ProxyAuthManager.AuthHost {
        val rootView: View
        fun showAuthResult(success: Boolean, data: Parcelable?)
    }

    companion object {
        /**
         * startAuthentication writes the pending payload under this key, and handleEvent reads and
         * removes it.
         */
        private const val PENDING_AUTH_DATA = "fr.taltanix.apps.maitre.ui.base.viewmodel:PENDING_AUTH_DATA"

        // Snackbar durations in milliseconds
        private const val SUCCESS_MSG_DURATION = 3000

        private const val ERROR_MSG_DURATION = 10000

        private const val CLOVER_MSG_DURATION = 6000
    }
}
