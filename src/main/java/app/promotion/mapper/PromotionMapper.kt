/*
 * Turns a domain Promotion into one of three chip UI models chosen by its player state: in
 * progress, terminated or to be activated. map first builds a PromotionMappingContext holding the
 * texts and header shared by all states, plus the current-date flow from the injected use case. It
 * then hands the context to the state's builder, which adds the state-specific timer badge,
 * countdown, colours and buttons and delegates the remaining fields to the injected sub-mappers.
 * mapAll applies map to each promotion with the update button left off, and nothing is kept
 * between calls besides the injected collaborators.
 */
package app.promotion.mapper

import android.content.Context
import app.banner.TextUIModel
import app.mission.ui.ActivationStatus
import app.mission.ui.BottomSheetButtonUiModel
import app.mission.ui.ChipUiModel
import app.mission.ui.HeaderUIModel
import app.mission.ui.ExclusionStatus as PromotionData
import app.theme2.BrandGradientHolder
import app.theme2.ThemedColor
import app.theme2.SurfaceThemedColors
import app.theme2.TertiaryThemedColors
import app.util.GetCurrentDateFlowUseCase
import countdown.mapper.DigitalTimerMapper
import eligibility.isLuckyHours
import eligibility.isTas
import eligibility.longValue
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import lottery.format.CentsFormatter
import mission.criteria.PlayerPromoState
import mission.criteria.Promotion
import promotion.mission.mapper.PromotionMissionMapper
import promotion.mission.ui.nameStyle
import res.R
import resources.PromotionStrings

class PromotionMapper(
    private val context: Context,
    private val headerModelMapper: PromotionCardMapper,
    private val timerStatusModelMapper: TimerStatusMapper,
    private val promotionDescriptionModelMapper: PromotionSummaryBuilder,
    private val promotionDataModelMapper: PromotionDetailsMapper,
    private val promotionMissionsModelMapper: PromotionMissionMapper,
    private val promotionParticipationModelMapper: ParticipationMapper,
    private val promotionIconModelMapper: PromotionSectionMapper,
    private val promotionStatusModelMapper: StatusMapper,
    private val countdownMapper: DigitalTimerMapper,
    private val notificationTitleModelMapper: PromotionTextMapper,
    private val notificationConditionModelMapper: PromotionTitleMapper,
    private val bottomSheetButtonModelMapper: ActivationStatusMapper,
    private val getCurrentDateFlowUseCase: GetCurrentDateFlowUseCase,
) {
    /**
     * Values computed once per map call and reused by whichever state builder runs, so these
     * sub-mappers are queried once rather than inside each branch.
     */
    private data class PromotionMappingContext(
        val title: TextUIModel,
        val details: TextUIModel?,
        val condition: TextUIModel,
        val currentDate: Flow<OffsetDateTime>,
        val endowmentAmountText: TextUIModel.Res.FormattedRes,
        val header: HeaderUIModel?,
    )

    /**
     * The endowment is read through longValue and formatted by
     * CentsFormatter.formatCentsWithDecimals into the endowmentAmount string resource. The
     * currentDate flow is only passed through here; nothing collects it.
     */
    private fun buildContext(
        promotion: Promotion,
        currentDate: Flow<OffsetDateTime>,
    ): PromotionMappingContext {
        val title = notificationTitleModelMapper.getDescription(promotion)
        val details = notificationConditionModelMapper.mapTitle(promotion)
        val condition = notificationConditionModelMapper.mapTitle(promotion)
        val endowmentAmountText = TextUIModel.Res.FormattedRes(
            PromotionStrings.endowmentAmount,
            CentsFormatter.formatCentsWithDecimals(promotion.endowment.longValue())
        )
        val header = headerModelMapper.mapPromotion(promotion)
        return PromotionMappingContext(title, details, condition, currentDate, endowmentAmountText, header)
    }

    /**
     * Returns null unless the caller asked for the button, so with map's default of false,
     * in-progress and terminated chips get no activation button; when requested, the button is
     * always built for the ACTIVATED state.
     */
    private fun buildUpdateButton(isUpdateButtonActivation: Boolean): BottomSheetButtonUiModel? {
        if (!isUpdateButtonActivation) return null
        return bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.ACTIVATED)
    }

    /**
     * In-progress chips show a live countdown: timerStatus gets the end date as epoch milliseconds
     * and dateEnd gets the current-date flow so the digital timer can update. The third
     * getDigitalTimer argument is true for every promotion that is not lucky hours. The cast of
     * mapDetails to InProgress requires the details mapper to return that subtype for in-progress
     * promotions; any other subtype throws ClassCastException.
     */
    private fun buildInProgress(
        promotion: Promotion,
        mappingContext: PromotionMappingContext,
        isUpdateButtonActivated: Boolean,
    ): ChipUiModel.PromotionStateUiModel.InProgressUiModel {
        return ChipUiModel.PromotionStateUiModel.InProgressUiModel(
            type = promotion.type,
            id = promotion.id,
            isChipVisible = true,
            endowmentAmount = mappingContext.endowmentAmountText,
            condition = mappingContext.condition,
            title = mappingContext.title,
            details = mappingContext.details,
            header = mappingContext.header,
            timerStatus = timerStatusModelMapper.toCountdown(promotion.endDate.toInstant().toEpochMilli()),
            description = promotionDescriptionModelMapper.buildDocument(promotion),
            dateEnd = countdownMapper.getDigitalTimer(
                mappingContext.currentDate,
                promotion.endDate,
                !promotion.isLuckyHours()
            ),
            promotionData = promotionDataModelMapper.mapDetails(promotion) as PromotionData.InProgress,
            status = promotionStatusModelMapper.mapStatus(promotion),
            nameStyle = nameStyle(promotion),
            icon = promotionIconModelMapper.createSection(promotion),
            participation = promotionParticipationModelMapper.mapParticipation(promotion),
            missions = promotionMissionsModelMapper.mapAll(promotion.criteria),
            triggers = promotionMissionsModelMapper.mapAll(promotion.startTriggers),
            buttonLabel = context.getString(PromotionStrings.showMore),
            activationButton = buildUpdateButton(isUpdateButtonActivated),
            progressBackgroundColor = ThemedColor(BrandGradientHolder.brandGradient.colorA),
        )
    }

    /**
     * Terminated chips hide the chip and drop details, replace the countdown with a static TAS or
     * non-TAS badge, and pass emptyFlow to getDigitalTimer, so that timer receives no date
     * updates. isEmptyCriteria records whether the criteria list is empty, and the same cast rule
     * applies to the Terminated subtype.
     */
    private fun buildTerminated(
        promotion: Promotion,
        mappingContext: PromotionMappingContext,
        isUpdateButtonActivated: Boolean,
    ): ChipUiModel.PromotionStateUiModel.TerminatedUiModel {
        return ChipUiModel.PromotionStateUiModel.TerminatedUiModel(
            type = promotion.type,
            id = promotion.id,
            isChipVisible = false,
            endowmentAmount = mappingContext.endowmentAmountText,
            condition = mappingContext.condition,
            title = mappingContext.title,
            details = null,
            header = mappingContext.header,
            timerStatus = timerStatusModelMapper.toTasStatus(promotion.isTas()),
            description = promotionDescriptionModelMapper.buildDocument(promotion = promotion),
            promotionData = promotionDataModelMapper.mapDetails(promotion) as PromotionData.Terminated,
            dateEnd = countdownMapper.getDigitalTimer(emptyFlow(), promotion.endDate, !promotion.isLuckyHours()),
            status = promotionStatusModelMapper.mapStatus(promotion),
            nameStyle = nameStyle(promotion),
            icon = promotionIconModelMapper.createSection(promotion),
            buttonLabel = context.getString(PromotionStrings.showMore),
            missions = promotionMissionsModelMapper.mapAll(promotion.criteria),
            triggers = promotionMissionsModelMapper.mapAll(promotion.startTriggers),
            participation = promotionParticipationModelMapper.mapParticipation(promotion),
            activationButton = buildUpdateButton(isUpdateButtonActivated),
            isEmptyCriteria = promotion.criteria.isEmpty(),
            iconResId = R.drawable.ic_mission_complete,
            progressColor = TertiaryThemedColors.light,
        )
    }

    /**
     * To-be-activated chips never take the update flag: their activation button is always built
     * for TO_BE_ACTIVATED, and they also carry the coupon code. They still get the live date flow
     * for the end countdown, and mapDetails must return the ToBeActivated subtype.
     */
    private fun buildToBeActivated(
        promotion: Promotion,
        mappingContext: PromotionMappingContext,
    ): ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel {
        return ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel(
            type = promotion.type,
            id = promotion.id,
            isChipVisible = true,
            endowmentAmount = mappingContext.endowmentAmountText,
            condition = mappingContext.condition,
            title = mappingContext.title,
            details = mappingContext.details,
            header = mappingContext.header,
            timerStatus = timerStatusModelMapper.toToBeActivatedStatus(),
            description = promotionDescriptionModelMapper.buildDocument(
                promotion,
            ),
            promotionData = promotionDataModelMapper.mapDetails(promotion) as PromotionData.ToBeActivated,
            progressBackgroundColor = SurfaceThemedColors.light,
            dateEnd = countdownMapper.getDigitalTimer(
                mappingContext.currentDate,
                promotion.endDate,
                !promotion.isLuckyHours()
            ),
            status = promotionStatusModelMapper.mapStatus(promotion),
            nameStyle = nameStyle(promotion),
            icon = promotionIconModelMapper.createSection(promotion),
            participation = promotionParticipationModelMapper.mapParticipation(promotion),
            buttonLabel = context.getString(PromotionStrings.showMore),
            missions = promotionMissionsModelMapper.mapAll(promotion.criteria),
            triggers = promotionMissionsModelMapper.mapAll(promotion.startTriggers),
            activationButton = bottomSheetButtonModelMapper.mapActivationStatus(ActivationStatus.TO_BE_ACTIVATED),
            codePromotion = promotion.couponCode
        )
    }

    /**
     * Reads the current-date flow once per call and builds the shared context before branching.
     * The when is an exhaustive expression over PlayerPromoState, so adding a state forces a new
     * branch here.
     */
    fun map(
        promotion: Promotion,
        isUpdateButtonActivated: Boolean = false,
    ): ChipUiModel.PromotionStateUiModel {
        val mappingContext = buildContext(
            promotion = promotion,
            currentDate = getCurrentDateFlowUseCase.execute()
        )
        return when (promotion.status) {
            PlayerPromoState.IN_PROGRESS -> buildInProgress(promotion, mappingContext, isUpdateButtonActivated)
            PlayerPromoState.TERMINATED -> buildTerminated(promotion, mappingContext, isUpdateButtonActivated)
            PlayerPromoState.TO_BE_ACTIVATED -> buildToBeActivated(promotion, mappingContext)
        }
    }

    /**
     * Uses the default isUpdateButtonActivated of false for every item, so no chip in the list
     * gets the update button; an empty list gives an empty list.
     */
    fun mapAll(promotions: List<Promotion>): List<ChipUiModel.PromotionStateUiModel> =
        promotions.map(::map)
}
