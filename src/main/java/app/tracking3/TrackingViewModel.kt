/*
 * A ViewModel that holds the current biometric association in a StateFlow and forwards tracking
 * events. updateAssociation replaces the state with a new holder, and observers read it through
 * the read-only state. Each tracking method asks the BiometricTracker for an event and invokes the
 * result at once. The opt-in and opt-out events pass the result of IsUserVerifiedUseCase, read at
 * the time of the call. isEventPostRegistrationEnabled only delegates to its use case.
 */
package app.tracking3

import androidx.lifecycle.ViewModel
import app.game.config.IsEventPostRegistrationEnabledUseCase
import app.session3.IsUserVerifiedUseCase
import biometric.BiometricTracker
import biometric2.AssociationHolder
import biometric2.BiometricAssociation
import biometric3.BiometricAssociationAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TrackingViewModel(
    private val trackingMapper: BiometricTracker,
    private val isEventPostRegistrationEnabledUseCase: IsEventPostRegistrationEnabledUseCase,
    private val isUserJalroTraEligibleUseCase: IsUserVerifiedUseCase
) : ViewModel() {
    /**
     * Starts with a holder of null until an association is set.
     */
    private val mutableState = MutableStateFlow(AssociationHolder(null))
    internal val state: StateFlow<AssociationHolder> = mutableState.asStateFlow()

    fun updateAssociation(association: BiometricAssociation) {
        // Retry until the state is replaced atomically
        while (true) {
            val currentState = mutableState.value
            val updatedAssociation = AssociationHolder(association)
            // compareAndSet compares by equality with the value just read. The new holder does not
            // depend on that value, so the loop ends on the first pass where no other write came
            // in between.
            if (mutableState.compareAndSet(currentState, updatedAssociation)) {
                break
            }
        }
    }

    fun isEventPostRegistrationEnabled(): Boolean {
        return isEventPostRegistrationEnabledUseCase.isEnabled()
    }

    fun trackBiometricStatus() {
        // The tracker returns a function, and the event is sent only when it is invoked here.
        trackingMapper.trackAssociationView().invoke()
    }

    fun trackBiometricTouch(biometricTouchTracking: BiometricAssociationAction) {
        trackingMapper.trackAssociationChoice(biometricTouchTracking).invoke()
    }

    fun trackJalroTraOptIn() {
        // Eligibility is queried fresh on each call rather than cached.
        trackingMapper.trackAuthBiometricSuccess(isUserJalroTraEligibleUseCase()).invoke()
    }

    fun trackJalroTraOptOut() {
        trackingMapper.trackAuthBiometricError(isUserJalroTraEligibleUseCase()).invoke()
    }
}
