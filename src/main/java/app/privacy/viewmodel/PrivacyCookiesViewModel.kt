/*
 * Backs the privacy center screen: it builds the four consent rows from stored activation state,
 * takes user actions through handleEvent, and reports outcomes to the UI as LaunchResult values on
 * a shared flow. Toggle actions only update an in-memory map seeded at construction, and nothing
 * is saved until the user validates, refuses all or accepts all. Each of those three paths fires a
 * tracking action through the controller, then calls ConsentManager, then emits Success, so
 * tracking runs before the choice is stored. Link actions skip saving and only ask the UI to open
 * a web view.
 */
package app.privacy.viewmodel

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.catalog.GameSettingsAccessor
import app.privacy.R
import app.privacy2.CenterPartners
import app.privacy2.CenterPolicy
import app.privacy2.CenterRefuse
import app.privacy2.CenterValidateAll
import app.privacy2.PrivacyController
import app.privacy2.PrivacyScreen
import app.privacy2.ValidateChoice
import privacy.consent.ConsentManager
import consent2.AudienceType
import consent2.ConsentType
import consent2.ExperienceType
import consent2.LaunchResult
import consent2.PrivacyAction
import consent2.PrivacyCookiesUiModel
import consent2.PublicityType
import consent2.PushType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import consent.ConsentScreen
import usecase.GetPrivacyConsentIdUseCase
import usecase.IsPrivacyActivatedUseCase
import app.notification.usecase.PushAcceptedAtLastSessionUseCase

internal class PrivacyCookiesViewModel(
    private val privacyUseCase: ConsentManager,
    private val privacyTrackingMapper: PrivacyController,
    private val pushAcceptedAtLastSessionUseCase: PushAcceptedAtLastSessionUseCase,
    private val isPrivacyActivatedUseCase: IsPrivacyActivatedUseCase,
    private val getPrivacyConsentIdUseCase: GetPrivacyConsentIdUseCase,
    private val urlRepository: GameSettingsAccessor,
) : ViewModel() {

    /**
     * No replay or buffer is configured, so an event emitted while nothing collects eventsFlow is
     * lost; the UI must already be collecting when actions arrive.
     */
    private val events = MutableSharedFlow<LaunchResult>()
    /**
     * Holds pending, unsaved choices per consent type; validate reads all four keys with !!, so
     * each key must stay present.
     */
    private var consents = mutableMapOf<ConsentType, Boolean>()

    /**
     * Seeds all four keys from stored state so validate's non-null assertions hold even if the
     * user toggles nothing. For example, with only push stored as on, saving without changes saves
     * false, false, false, true.
     */
    init {
        consents[AudienceType] = isPrivacyActivatedUseCase.isAudienceActivated()
        consents[ExperienceType] = isPrivacyActivatedUseCase.isExperienceActivated()
        consents[PublicityType] = isPrivacyActivatedUseCase.isPublicityActivated()
        consents[PushType] = isPrivacyActivatedUseCase.isPushActivated()
    }

    /**
     * These getters read on every access rather than caching, so each returns whatever its source
     * gives at that moment.
     */
    val partnersUrl: String
        get() = urlRepository.partnersUrl()
    val privacyPolicyUrl: String
        get() = urlRepository.privacyPolicyUrl()
    val privacyConsentId: String
        get() = getPrivacyConsentIdUseCase.execute()

    /**
     * Read-only view handed to the UI, so only this class can emit.
     */
    val eventsFlow: SharedFlow<LaunchResult>
        get() = events.asSharedFlow()

    /**
     * Toggle states come from the stored activation flags, not from the pending map, so rows
     * rebuilt after unsaved checks show the saved values. The returned order is audience,
     * experience, publicity, push.
     */
    fun getPrivacyItems(context: Context): List<PrivacyCookiesUiModel> {
        val audienceTitle = context.getString(R.string.privacy_cookies_title)
        val audienceDescription = buildAnnotatedString {
            val text = context.getString(R.string.privacy_cookies_description)
            append(text)
            withStyle(
                style = SpanStyle(
                    color = Color(
                        ResourcesCompat.getColor(
                            context.resources,
                            R.color.privacy_link_color,
                            null
                        )
                    ),
                    fontWeight = FontWeight.Normal,
                    textDecoration = TextDecoration.Underline
                )
            ) {
                // The link is appended inside the styled span, so only it is underlined and
                // coloured. Its annotation starts where the plain text ends: a 40-character
                // description and a 12-character link give the range 40 to 52, which the UI can
                // match against taps.
                val link = context.getString(R.string.privacy_cookies_link)
                append(link)
                // Annotated range covering the link text
                addStringAnnotation(
                    "cookies_exemption",
                    "",
                    text.length,
                    text.length + link.length
                )
            }
        }
        val audience = PrivacyCookiesUiModel(
            audienceTitle,
            audienceDescription,
            isPrivacyActivatedUseCase.isAudienceActivated(),
            AudienceType
        )
        val experienceTitle = context.getString(R.string.privacy_experience_title)
        val experienceDescription = buildAnnotatedString {
            append(context.getString(R.string.privacy_experience_description))
        }
        val experience =
            PrivacyCookiesUiModel(
                experienceTitle,
                experienceDescription,
                isPrivacyActivatedUseCase.isExperienceActivated(),
                ExperienceType
            )
        val publicityTitle = context.getString(R.string.privacy_publicity_title)
        val publicityDescription = buildAnnotatedString {
            append(context.getString(R.string.privacy_publicity_description))
        }
        val publicity =
            PrivacyCookiesUiModel(
                publicityTitle, publicityDescription,
                isPrivacyActivatedUseCase.isPublicityActivated(), PublicityType
            )
        val pushTitle = context.getString(R.string.privacy_push_title)
        val pushDescription = buildAnnotatedString {
            append(context.getString(R.string.privacy_push_description))
        }
        val push =
            PrivacyCookiesUiModel(
                pushTitle,
                pushDescription,
                isPrivacyActivatedUseCase.isPushActivated(),
                PushType
            )
        return listOf(audience, experience, publicity, push)
    }

    /**
     * Single entry point for UI actions. Check only edits the pending map, while ValidateChoice,
     * ValidateAll and RefuseAll are the actions that save.
     */
    fun handleEvent(event: PrivacyAction) {
        when (event) {
            is PrivacyAction.OpenPartners -> openPartnersLink(event.partnersLink)
            is PrivacyAction.OpenPolicyPrivacy -> openPrivacyPolicyLink(event.privacyPolicyLink)
            // Emits LaunchPrivacyExemption without a tracking call, unlike the two link actions.
            PrivacyAction.PrivacyExemption -> privacyExemption()
            PrivacyAction.RefuseAll -> refuseAll()
            is PrivacyAction.Check -> consents[event.type] = event.activated
            PrivacyAction.ValidateChoice -> validate()
            PrivacyAction.ValidateAll -> acceptAll()
            // Applies the center screen through the controller; no event is emitted.
            PrivacyAction.DisplayScreen -> privacyTrackingMapper.applyScreen(PrivacyScreen.Center)
        }
    }

    /**
     * Tracking fires synchronously, before the web view request is emitted from a coroutine.
     */
    private fun openPartnersLink(partnersLink: String) {
        privacyTrackingMapper.actionFor(CenterPartners).invoke()
        viewModelScope.launch {
            events.emit(LaunchResult.LaunchWebView(partnersLink))
        }
    }

    private fun openPrivacyPolicyLink(privacyPolicyLink: String) {
        privacyTrackingMapper.actionFor(CenterPolicy).invoke()
        viewModelScope.launch {
            events.emit(LaunchResult.LaunchWebView(privacyPolicyLink))
        }
    }

    private fun privacyExemption() {
        viewModelScope.launch {
            events.emit(LaunchResult.LaunchPrivacyExemption)
        }
    }

    private fun refuseAll() {
        privacyTrackingMapper.actionFor(CenterRefuse).invoke()
        // Refusal is recorded with the privacy center as its screen, as are the save and accept
        // paths below.
        privacyUseCase.refuseAll(ConsentScreen.PRIVACY_CENTER)
        viewModelScope.launch {
            events.emit(LaunchResult.Success)
        }
    }

    /**
     * Tracks the pending map as the user's choice, then saves it.
     */
    private fun validate() {
        privacyTrackingMapper.actionFor(ValidateChoice(consents)).invoke()
        val isPushActivated = consents[PushType]!!
        // Marks push as newly accepted only on an off-to-on change. Stored off and chosen on calls
        // setAccepted(true); stored on and chosen on does not, and neither does turning push off.
        if (!isPrivacyActivatedUseCase.isPushActivated() && isPushActivated) {
            pushAcceptedAtLastSessionUseCase.setAccepted(true)
        }
        val consent1 = consents[AudienceType]!!
        val consent2 = consents[PublicityType]!!
        val consent3 = consents[ExperienceType]!!
        // The argument order is audience, publicity, experience, push, which differs from the
        // order used to seed the map.
        privacyUseCase.saveConsents(
            consent1,
            consent2,
            consent3,
            isPushActivated,
            ConsentScreen.PRIVACY_CENTER
        )
        viewModelScope.launch {
            events.emit(LaunchResult.Success)
        }
    }

    private fun acceptAll() {
        privacyTrackingMapper.actionFor(CenterValidateAll).invoke()
        // Applies the same rule as validate, with the chosen value taken as on: setAccepted(true)
        // runs only when push was stored as off.
        if (!isPrivacyActivatedUseCase.isPushActivated()) {
            pushAcceptedAtLastSessionUseCase.setAccepted(true)
        }
        privacyUseCase.acceptAll(ConsentScreen.PRIVACY_CENTER)
        viewModelScope.launch {
            events.emit(LaunchResult.Success)
        }
    }

    companion object {
        const val MAX_CONSENT_ITEMS = 8
    }
}
