/*
 * Turns PromotionAction events from onEvent into a nullable promotion UI state and one-shot
 * redirection events, firing tracking along the way. InitPromotion collects a promotion flow and
 * maps each emission into the state. Activation first shows an in-progress button, then calls the
 * promotion or mission use case depending on the type. On success it syncs notifications with
 * notificationsSyncing raised, so the next mapped promotion shows an activated button. The error
 * helpers only rebuild a ToBeActivatedUiModel, and each tracking call returns a function that is
 * invoked at once through the trailing ().
 */
package promotion.detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config2.ConfigMission
import app.mission.action.ActionLookupUseCase
import app.mission.ui.ActivationStatus
import app.mission.ui.BottomSheetButtonUiModel.StatefulButton
import app.mission.ui.ChipUiModel.PromotionStateUiModel
import app.mission.ui.ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel
import app.mission.ui.VerificationType
import app.promotion.mapper.ActivationStatusMapper
import app.promotion.mapper.PromotionMapper
import app.promotion.tracking.PromotionTracker
import app.urls.UrlProvider
import bet.detail.model.Result2 as Result
import coupon.error.CouponError
import home.action.BottomSheetRedirection
import home.action.PromotionAction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mission.criteria.Promotion
import mission.criteria.PromotionType as Type
import notifications2.NotificationsFetcher
import promotion.mission.ui.trackingCertificationType
import promotionbyid.GetPromotionByIdUseCase
import activatepromotion.ActivatePromotionUseCase
import activatemission.ActivateMissionUseCase
import app.config2.GetConfigMissionByCodeUseCase

class PromotionDetailViewModel(
    private val getConfigMissionByCodeUseCase: GetConfigMissionByCodeUseCase,
    private val activateCriteriaUseCase: ActionLookupUseCase,
    private val promotionDetailTrackingMapper: PromotionTracker,
    private val getNotificationUrlUseCase: UrlProvider,
    private val activatePromotionUseCase: ActivatePromotionUseCase,
    private val activateMissionUseCase: ActivateMissionUseCase,
    private val bottomSheetButtonModelMapper: ActivationStatusMapper,
    private val getPromotionByIdUseCase: GetPromotionByIdUseCase,
    private val syncNotificationsUseCase: NotificationsFetcher,
    private val promotionModelMapper: PromotionMapper
) : ViewModel() {

    /**
     * Created with default settings, so there is no replay or buffer: emit suspends until current
     * collectors take the event, and an event sent while nothing collects is dropped.
     */
    private val mutableEvents = MutableSharedFlow<BottomSheetRedirection>()

    /**
     * Set just before the post-activation notification sync; the next promotion mapped by
     * updatePromotion shows its activation button as activated, and then the flag is cleared. It is also
     * cleared if the sync fails.
     */
    private var notificationsSyncing: Boolean = false

    val events: SharedFlow<BottomSheetRedirection> = mutableEvents.asSharedFlow()

    /**
     * Stays null until the first promotion is mapped. The in-progress and error helpers keep a
     * null state null.
     */
    private val mutableUiState = MutableStateFlow<PromotionStateUiModel?>(null)
    val uiState: StateFlow<PromotionStateUiModel?> = mutableUiState.asStateFlow()

    /**
     * The lookup runs in its own coroutine, so handleOpenMission does not wait for it before
     * tracking and navigating. A null mission or a shouldActivate other than true does nothing.
     */
    private suspend fun activateMissionCriteriaIfNeeded(configMission: ConfigMission?) {
        if (configMission?.shouldActivate == true) {
            viewModelScope.launch {
                activateCriteriaUseCase.lookupAction(configMission.codeMission)
            }
        }
    }

    /**
     * Any type other than MISSION, including null, needs a non-blank codeId. For example, a null
     * type with codeId "  " shows the technical error and never calls a use case. The in-progress
     * state is set before this check, so that case goes straight from in progress to error.
     */
    private fun handleActivatePromotion(promotionId: String, promotionType: Type?, codeId: String?) {
        viewModelScope.launch {
            showInProgressState()
            if (promotionType != Type.MISSION) {
                if (codeId.isNullOrBlank()) {
                    showTechnicalError()
                    return@launch
                }
                val promotionResult = activatePromotionUseCase(codeId = codeId, promotionId = promotionId)
                handleActivationResult(promotionResult)
            } else {
                val promotionResult = activateMissionUseCase(promotionId = promotionId)
                handleActivationResult(promotionResult)
            }
        }
    }

    /**
     * A null state stays null. Any state that is not ToBeActivatedUiModel becomes null, because
     * the safe cast yields null before copy.
     */
    private fun showTechnicalError() {
        mutableUiState.update { promotionStateUiModel ->
            promotionStateUiModel?.let {
                it as? ToBeActivatedUiModel
            }?.copy(activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.TECHNICAL_ERROR))?.also {
                // Tracked with an empty error key because no CouponError exists here.
                promotionDetailTrackingMapper.trackToBeActivatedError(it, "")()
            }
        }
    }

    private fun showActivationError(error: CouponError?) {
        mutableUiState.update { promotionStateUiModel ->
            promotionStateUiModel?.let {
                it as? ToBeActivatedUiModel
            }?.copy(activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.TECHNICAL_ERROR))?.also {
                // A null error, or one without errorDict, is tracked with an empty key.
                promotionDetailTrackingMapper.trackToBeActivatedError(it, error?.errorDict.orEmpty())()
            }
        }
    }

    /**
     * Success changes no UI state here; the flag makes the next promotion emission render with
     * its activation button activated. Only a failed sync sets the button to technical error.
     */
    private suspend fun handleActivationSuccess() {
        // Raised before the sync starts, so a promotion emission that arrives during the sync is
        // also mapped as activated.
        notificationsSyncing = true
        val result = syncNotificationsUseCase.syncNotifications()
        // Every result that is not Result.Success counts as a failure, whatever its type.
        if (result !is Result.Success<*>) {
            notificationsSyncing = false
            mutableUiState.update { promotionStateUiModel ->
                promotionStateUiModel?.let {
                    it as? ToBeActivatedUiModel
                }?.copy(
                    activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.TECHNICAL_ERROR)
                )
            }
        }
    }

    private fun hideLoading() {
        // Tracking is the only effect; neither the state nor any flow changes.
        promotionDetailTrackingMapper.trackView(
            isNotificationsEmpty = false
        )()
    }

    private fun handleInitPromotion(promotionId: String) {
        viewModelScope.launch {
            // The collection lasts until viewModelScope is cancelled. Each InitPromotion event
            // starts another collector, so repeated events map the same promotions in parallel. A
            // null emission keeps the current state, except that a to-be-activated button becomes
            // a technical error.
            getPromotionByIdUseCase(promotionId).collect { promotion ->
                if (promotion != null) {
                    updatePromotion(promotion)
                } else {
                    showGenericError()
                }
            }
        }
    }

    private fun handleOpenFdjAndMe() {
        viewModelScope.launch {
            mutableEvents.emit(BottomSheetRedirection.Browser(getNotificationUrlUseCase.createUrlInfo().url))
        }
    }

    private fun handleOpenMission(
        linkCode: String?,
        mission: VerificationType,
        promotion: PromotionStateUiModel
    ) {
        // A null linkCode skips everything, including the tracking. Otherwise the order is:
        // criteria activation (launched), tracking, then the redirection event.
        viewModelScope.launch {
            if (linkCode != null) {
                val configMission = getConfigMissionByCodeUseCase(linkCode)

                activateMissionCriteriaIfNeeded(configMission)
                dispatchMissionAction(mission, promotion)
                navigateToMission(configMission)
            }
        }
    }

    private fun showGenericError() {
        mutableUiState.update { promotionStateUiModel ->
            // Any state other than "to be activated" is kept as it is.
            if (promotionStateUiModel is ToBeActivatedUiModel) {
                // The tracking runs inside the update lambda. If the compare-and-set retries, the
                // lambda and its tracking run again.
                promotionStateUiModel.copy(
                    activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.TECHNICAL_ERROR)
                ).also { uiModel ->
                    promotionDetailTrackingMapper.trackToBeActivatedError(uiModel, "")()
                }
            } else {
                promotionStateUiModel
            }
        }
    }

    /**
     * Tracking runs before the browser event. The event carries the same URL that OpenFdjAndMe
     * uses.
     */
    private fun handleSeePromotions(promotion: PromotionStateUiModel) {
        viewModelScope.launch {
            handlePromotionClick(promotion)
            mutableEvents.emit(BottomSheetRedirection.Browser(getNotificationUrlUseCase.createUrlInfo().url))
        }
    }

    private suspend fun navigateToMission(configMission: ConfigMission?) {
        // A missing config or uriMobile falls back to handleOpenFdjAndMe. That function launches a
        // new coroutine, so the browser event is emitted later, outside this suspend call.
        configMission?.uriMobile?.let {
            mutableEvents.emit(BottomSheetRedirection.DeeplinkRedirection(it))
        } ?: handleOpenFdjAndMe()
    }

    private fun updatePromotion(promotion: Promotion) {
        // The previous state is ignored; each promotion is fully remapped. renderPromotion fires
        // view tracking from inside the update lambda.
        mutableUiState.update { value ->
            promotionModelMapper.map(
                promotion = promotion,
                isUpdateButtonActivated = notificationsSyncing
            ).also {
                renderPromotion(it)
            }
        }
        // The flag is cleared after a single mapping, so only the first emission after a
        // successful sync shows the activated button.
        if (notificationsSyncing) notificationsSyncing = false
    }

    private fun dispatchMissionAction(mission: VerificationType, promotion: PromotionStateUiModel) {
        // The three certification types track a validation with their certification type, BET_PLAY
        // tracks a play click, and every other type tracks an information click.
        when (mission) {
            VerificationType.ADDRESS_CODE,
            VerificationType.IDENTITY,
            VerificationType.ADDRESS_UPLOAD_DOCUMENT -> promotionDetailTrackingMapper.trackPlayableValidate(
                certificationType = mission.trackingCertificationType(),
                banner = promotion
            )()
            VerificationType.BET_PLAY -> promotionDetailTrackingMapper.trackPlayClick(promotion)()
            else -> promotionDetailTrackingMapper.trackPlayInformationClick(promotion)()
        }
    }

    private fun renderPromotion(promotionUIModel: PromotionStateUiModel) {
        // View tracking depends only on the mapped type: to-be-activated views are tracked one
        // way, and every other state is tracked as playable.
        if (promotionUIModel is ToBeActivatedUiModel) {
            promotionDetailTrackingMapper.trackToBeActivatedView(promotionUIModel)()
        } else {
            promotionDetailTrackingMapper.trackPlayableView(promotionUIModel)()
        }
    }

    private fun handlePromotionClick(promotion: PromotionStateUiModel) {
        if (promotion is ToBeActivatedUiModel) {
            // For a to-be-activated promotion, only Error and ToBeActivated buttons are tracked.
            // Any other button, such as in progress, tracks nothing.
            when (promotion.activationButton) {
                is StatefulButton.Error -> promotionDetailTrackingMapper.trackToBeActivatedErrorInformation(promotion)()
                is StatefulButton.ToBeActivated -> promotionDetailTrackingMapper.trackToBeActivatedInformation(promotion)()
                else -> { }
            }
        } else {
            promotionDetailTrackingMapper.trackPlayableInformation(promotion)()
        }
    }

    private suspend fun handleActivationResult(result: Result<Unit, CouponError>) {
        // Anything that is not Result.Error is treated as success and leads to the notification
        // sync.
        if (result is Result.Error) {
            showActivationError(result.error)
        } else {
            handleActivationSuccess()
        }
    }

    private fun showInProgressState() {
        // Try-again tracking checks the button on any non-null state type, before the cast. For
        // example, a ToBeActivatedUiModel with an Error button tracks try-again, then validate,
        // and its button becomes IN_PROGRESS. A non-ToBeActivated state with an Error button
        // tracks try-again and then becomes null.
        mutableUiState.update { promotionStateUiModel ->
            promotionStateUiModel?.also {
                if (it.activationButton is StatefulButton.Error) {
                    promotionDetailTrackingMapper.trackToBeActivatedErrorTryAgain(it)()
                }
            }
            promotionStateUiModel?.let {
                it as? ToBeActivatedUiModel
            }?.copy(
                activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.IN_PROGRESS)
            )?.also {
                promotionDetailTrackingMapper.trackToBeActivatedValidate(it)()
            }
        }
    }

    /**
     * This is the only public entry point. Every branch except Close launches its work in
     * viewModelScope and returns at once.
     */
    fun onEvent(event: PromotionAction) {
        when (event) {
            is PromotionAction.InitPromotion -> handleInitPromotion(event.promotionId)
            is PromotionAction.SeePromotions -> handleSeePromotions(event.promotion)
            is PromotionAction.OpenMission -> handleOpenMission(event.linkCode, event.mission, event.promotion)
            is PromotionAction.ActivatePromotion -> handleActivatePromotion(event.promotionId, event.promotionType, event.codeId)
            PromotionAction.OpenFdjAndMe -> handleOpenFdjAndMe()
            // Close only sends the view tracking (notifications not empty); the UI state is left
            // unchanged.
            PromotionAction.Close -> hideLoading()
        }
    }
}
