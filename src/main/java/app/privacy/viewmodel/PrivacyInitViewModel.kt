/*
 * Drives the first-launch consent banner. Each ConsentEffect from the screen goes through
 * handleEvent. It first runs the tracking action that PrivacyController returns for the matching
 * banner element. For accept or refuse, it then records the choice through ConsentManager. Finally
 * it emits a LaunchEffect on the shared flow, and the screen acts on that effect.
 */
package app.privacy.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.GameSettingsAccessor
import app.notification.usecase.PushAcceptedAtLastSessionUseCase
import app.privacy2.BannerPartners
import app.privacy2.BannerPolicy
import app.privacy2.BannerRefuse
import app.privacy2.BannerValidate
import app.privacy2.Parameter
import app.privacy2.PrivacyController
import app.privacy2.PrivacyScreen
import consent.ConsentScreen
import consent2.ConsentEffect
import consent2.LaunchEffect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import privacy.consent.ConsentManager

internal class PrivacyInitViewModel(
    private val privacyUseCase: ConsentManager,
    private val privacyTrackingMapper: PrivacyController,
    private val pushAcceptedAtLastSessionUseCase: PushAcceptedAtLastSessionUseCase,
    private val urlRepository: GameSettingsAccessor,
) : ViewModel() {

    init {
        // reset is called once per instance, in init, before any event can reach acceptAll or
        // refuseAll.
        privacyUseCase.reset()
    }

    /**
     * With the default replay of 0, an effect emitted while nothing collects uiState is dropped
     * rather than kept for a later collector.
     */
    private val events = MutableSharedFlow<LaunchEffect>()
    val uiState: SharedFlow<LaunchEffect>
        get() = events.asSharedFlow()

    fun handleEvent(event: ConsentEffect) {
        when (event) {
            ConsentEffect.ValidateAll -> acceptAll()
            ConsentEffect.RefuseAll -> refuseAll()
            is ConsentEffect.OpenPartners -> openPartnersLink(event.partnersLink)
            is ConsentEffect.OpenPolicyPrivacy -> openPrivacyPolicyLink(event.privacyPolicyLink)
            ConsentEffect.Parameter -> goToParameter()
            // DisplayScreen emits no effect; it only reports the banner screen to the tracking
            // controller.
            ConsentEffect.DisplayScreen -> privacyTrackingMapper.applyScreen(PrivacyScreen.Banner)
        }
    }

    private fun goToParameter() {
        val action = privacyTrackingMapper.actionFor(Parameter)
        action()
        // emit suspends, so it runs in viewModelScope; the coroutine is cancelled if the view
        // model is cleared before delivery.
        viewModelScope.launch {
            events.emit(LaunchEffect.LaunchParameter)
        }
    }

    private fun openPartnersLink(url: String) {
        val action = privacyTrackingMapper.actionFor(BannerPartners)
        action()
        viewModelScope.launch {
            events.emit(LaunchEffect.LaunchWebView(url))
        }
    }

    /**
     * Partners and policy links emit the same LaunchWebView effect; only the tracked banner
     * element differs.
     */
    private fun openPrivacyPolicyLink(url: String) {
        val action = privacyTrackingMapper.actionFor(BannerPolicy)
        action()
        viewModelScope.launch {
            events.emit(LaunchEffect.LaunchWebView(url))
        }
    }

    /**
     * These getters query the repository on every read; nothing is cached here.
     */
    val partnersUrl
        get() = urlRepository.partnersUrl()
    val privacyPolicyUrl
        get() = urlRepository.privacyPolicyUrl()

    private fun refuseAll(){
        val action = privacyTrackingMapper.actionFor(BannerRefuse)
        action()
        privacyUseCase.refuseAll(ConsentScreen.POPUP)
        viewModelScope.launch {
            events.emit(LaunchEffect.Success)
        }
    }

    private fun acceptAll() {
        val action = privacyTrackingMapper.actionFor(BannerValidate)
        action()
        privacyUseCase.acceptAll(ConsentScreen.POPUP)
        // Only acceptance sets the push flag; refuseAll leaves it untouched.
        pushAcceptedAtLastSessionUseCase.setAccepted(true)
        viewModelScope.launch {
            events.emit(LaunchEffect.Success)
        }
    }
    companion object
}
