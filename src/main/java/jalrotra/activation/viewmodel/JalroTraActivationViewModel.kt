/*
 * Drives an activation screen. onEvent starts a coroutine for each ActivationEvent and routes it
 * to a private handler. Each handler either updates uiState or emits a one-off ActivationAction on
 * navigationEvents. Init stores an optional retailer id and publishes the mapped model, while
 * login and register record tracking and then navigate. After a successful account action, the
 * code waits for a user, checks eligibility and opens MySpace; any failure goes through
 * handleError, which logs it and closes the screen.
 */
package jalrotra.activation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mapper.ActivationModelMapper
import app.factory2.GetRetailerIdentifierUseCase
import app.retailer.SaveRetailerIdentifierUseCase
import app.session3.GetUserFlowUseCase
import activation.ActivationAction
import activation.ActivationEvent
import activation.ActivationState
import java.time.Duration
import java.util.NoSuchElementException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.time.withTimeout
import fr.taltanix.account.jalrotra.activation.model.JalroTraException
import timber.log.Timber
import tracking.CardTracking
import usecases.PrivacyConsentRequiredUseCase

internal class JalroTraActivationViewModel(
    private val activationModelMapper: ActivationModelMapper,
    private val getUserUseCase: GetUserFlowUseCase,
    private val saveRetailerIdentifierUseCase: SaveRetailerIdentifierUseCase,
    private val getRetailerIdentifierUseCase: GetRetailerIdentifierUseCase,
    private val isPrivacyConsentRequiredUseCase: PrivacyConsentRequiredUseCase,
    private val jalroTraTrackingMapper: CardTracking,
) : ViewModel() {

    /**
     * The state starts as Loading. Both Init and the post-account check reset it to Loading before
     * they do their work.
     */
    private val _uiState = MutableStateFlow<ActivationState>(ActivationState.Loading)
    val uiState = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, emit suspends until current collectors take the action, and an
     * action emitted while nothing collects is lost.
     */
    private val _navigationEvents = MutableSharedFlow<ActivationAction>()
    val navigationEvents = _navigationEvents.asSharedFlow()

    fun onEvent(event: ActivationEvent) {
        // Each event runs in its own viewModelScope coroutine, so it is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            when (event) {
                is ActivationEvent.Init -> onInit(event.retailerId)
                ActivationEvent.BackFromAccountWithActionSuccess -> onBackFromAccountWithActionSuccess()
                ActivationEvent.DisplayScreen -> trackScreenDisplay()
                ActivationEvent.Login -> onLoginClicked()
                ActivationEvent.Register -> onCreateAccountClicked()
                // Close and Ignore follow the same path: neither is tracked, and both only emit
                // Close.
                ActivationEvent.Close,
                ActivationEvent.Ignore -> onBackFromAccount()
            }
        }
    }

    /**
     * This check runs synchronously and outside onEvent, so it never touches either flow.
     */
    fun isPrivacyConsentRequired(): Boolean = isPrivacyConsentRequiredUseCase.execute()

    private suspend fun onBackFromAccountWithActionSuccess() {
        _uiState.emit(ActivationState.Loading)
        try {
            // Waits for the first non-null user, failing once USER_FLOW_TIMEOUT has elapsed.
            val user = withTimeout(USER_FLOW_TIMEOUT) {
                // catch wraps only upstream errors of the user flow. If the flow completes without
                // a non-null user, first throws NoSuchElementException, which handleError maps to
                // UserNotFound.
                getUserUseCase.getUserFlow()
                    .catch { throw JalroTraException.UserNotFound(it) }
                    .filterNotNull()
                    .first()
            }

            // An ineligible user becomes UserNotEligible, which carries the stored retailer
            // identifier, so it reaches handleError like any other failure.
            if (!user.isJalroTraEligible) {
                throw JalroTraException.UserNotEligible(getRetailerIdentifierUseCase.getRetailerIdentifier())
            }

            _navigationEvents.emit(ActivationAction.MySpace)
        } catch (throwable: Throwable) {
            handleError(throwable)
        }
    }

    /**
     * Every failure is logged as an JalroTraException and always ends with Close. The timeout
     * surfaces as TimeoutCancellationException and becomes Timeout.
     */
    private suspend fun handleError(error: Throwable) {
        Timber.tag("JalroTraActivationViewModel").e(
            when (error) {
                is TimeoutCancellationException -> JalroTraException.Timeout(error)
                is NoSuchElementException -> JalroTraException.UserNotFound(error)
                is JalroTraException -> error
                else -> JalroTraException.Generic(error)
            }
        )
        _navigationEvents.emit(ActivationAction.Close)
    }

    private suspend fun onBackFromAccount() {
        _navigationEvents.emit(ActivationAction.Close)
    }

    private fun trackScreenDisplay() {
        // trackActivationView returns a function, and the event is only sent when that function is
        // invoked.
        jalroTraTrackingMapper.trackActivationView().invoke()
    }

    private suspend fun onInit(retailerId: String?) {
        _uiState.emit(ActivationState.Loading)
        // A null retailer id leaves any saved identifier untouched, and Success is still emitted.
        retailerId?.let { saveRetailerIdentifierUseCase.save(it) }
        _uiState.emit(ActivationState.Success(activationModelMapper.map()))
    }

    private suspend fun onLoginClicked() {
        jalroTraTrackingMapper.trackSignIn().invoke()
        _navigationEvents.emit(ActivationAction.Login)
    }

    private suspend fun onCreateAccountClicked() {
        jalroTraTrackingMapper.trackSignUp().invoke()
        _navigationEvents.emit(ActivationAction.Register)
    }

    companion object {
        /**
         * This is the limit passed to the java.time Duration overload of withTimeout, giving ten
         * seconds for a non-null user to arrive.
         */
        private val USER_FLOW_TIMEOUT = Duration.ofSeconds(10L)
    }
}
