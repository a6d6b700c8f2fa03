/*
 * Backs the exemption screen, which shows a single consent row for PianoAnalyticsType. The row's
 * toggle state comes from the stored flag, and Check actions update an in-memory map. ValidateAll
 * applies the pending value through ConsentManager, clears the local consent and then emits
 * Success on a shared flow.
 */
package app.privacy.viewmodel

import android.content.Context
import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.privacy.R
import privacy.consent.ConsentManager
import consent2.ConsentType
import consent2.PianoAnalyticsType
import consent2.PrivacyCookiesUiModel
import consent2.SaveResult
import consent2.ValidationState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import usecase.IsPrivacyActivatedUseCase

internal class PrivacyExemptionViewModel(
    private val privacyUseCase: ConsentManager,
    private val isPrivacyActivatedUseCase: IsPrivacyActivatedUseCase
) : ViewModel() {

    /**
     * No replay is configured, so a Success emitted while nothing is collecting is dropped.
     */
    private val events = MutableSharedFlow<SaveResult>()
    private var consents = mutableMapOf<ConsentType, Boolean>()

    init {
        consents[PianoAnalyticsType] = isPrivacyActivatedUseCase.isPianoAnalyticsActivated()
    }

    val eventsFlow: SharedFlow<SaveResult>
        get() = events.asSharedFlow()

    fun onEvent(event: ValidationState) {
        when (event) {
            is ValidationState.Check -> consents[event.type] = event.activated
            ValidationState.ValidateAll -> validate()
        }
    }

    /**
     * Uses the stored flag, not the pending choice, for the toggle's state, so a rebuilt row drops
     * unsaved checks.
     */
    fun getPrivacyItems(context: Context): List<PrivacyCookiesUiModel> {
        val title = context.getString(R.string.piano_analytics_title)
        val description = buildAnnotatedString {
            append(context.getString(R.string.piano_analytics_description))
        }
        val pianoAnalytics = PrivacyCookiesUiModel(
            title,
            description,
            isPrivacyActivatedUseCase.isPianoAnalyticsActivated(),
            PianoAnalyticsType
        )
        return listOf(pianoAnalytics)
    }

    private fun validate() {
        // Only the PianoAnalyticsType entry is applied.
        consents.forEach { item ->
            when (item.key) {
                PianoAnalyticsType -> privacyUseCase.setPianoAnalyticsEnabled(
                    item.value
                )

                else -> {}
            }
        }
        // The enable setting is written before the local consent is cleared, and Success is
        // emitted only after both calls return.
        privacyUseCase.clearLocalConsent()
        viewModelScope.launch {
            events.emit(SaveResult.Success)
        }
    }
}
