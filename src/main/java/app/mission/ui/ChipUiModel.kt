/*
 * Defines the sealed set of models a chip can be drawn from: three promotion states, onboarding,
 * certification and two game chips. Every concrete class is a data class that redeclares its
 * fields as overrides or as public vals and hands them to its parent's constructor, so the
 * parent's private copies match what the subclass exposes. Promotion-state variants narrow the
 * shared fields to their state: promotionData to a matching ExclusionStatus subtype and
 * timerStatus to a Static or Dynamic badge. Code that holds only the parent type can branch with
 * an exhaustive when over the subclasses, or read exclusionStatus and gameData without casting.
 */
package app.mission.ui

import app.banner.IconUIModel
import app.banner.TextUIModel
import app.theme2.ThemedColor
import app.theme2.ThemedColor2
import androidx.compose.ui.text.TextStyle as NameStyle
import kotlinx.coroutines.flow.Flow
import mission.criteria.PromotionType as Type2

/**
 * UI model for chip-related data
 */
sealed class ChipUiModel(private val isChipVisible: Boolean) {

    /**
     * UI model for promotion state chips (InProgress, ToBeActivated, Terminated)
     */
    sealed class PromotionStateUiModel(
        open val isChipVisible: Boolean,
        private val endowmentAmount: TextUIModel,
        open val type: Type2,
        open val id: String,
        open val title: TextUIModel,
        open val details: TextUIModel?,
        open val condition: TextUIModel,
        private val header: HeaderUIModel?,
        private val timerStatus: PromotionBadge,
        private val description: TextUIModel,
        open val promotionData: ExclusionStatus,
        open val dateEnd: Flow<TextUIModel?>,
        open val status: PromotionStatusModel?,
        open val nameStyle: NameStyle,
        open val icon: IconUIModel,
        open val buttonLabel: String,
        open val missions: List<MissionItemUIModel>,
        open val triggers: List<MissionItemUIModel>,
        open val participation: PromotionParticipationModel,
        open val activationButton: BottomSheetButtonUiModel?
    ) : ChipUiModel(isChipVisible) {

        /** The player's exclusion data of this promotion, as the tracking reads it. */
        val exclusionStatus: ExclusionStatus get() = promotionData

        /**
         * Models a promotion still waiting to be activated, with a Static badge and ToBeActivated
         * exclusion data. activationButton is narrowed here to non-null even though the parent
         * allows null, so building this state needs a button. codePromotion and
         * progressBackgroundColor exist only on this variant. The super call is positional and its
         * order differs from this constructor's order, so each argument must stay in its parent
         * slot. Several parent slots share the type TextUIModel, such as title, details and
         * condition. Swapping two of them would still compile but would store the wrong text in
         * the parent.
         */
        data class ToBeActivatedUiModel(
            override val type: Type2,
            override val id: String,
            override val isChipVisible: Boolean,
            val endowmentAmount: TextUIModel,
            override val condition: TextUIModel,
            override val title: TextUIModel,
            override val details: TextUIModel?,
            val header: HeaderUIModel?,
            val timerStatus: PromotionBadge.Static,
            val description: TextUIModel,
            override val promotionData: ExclusionStatus.ToBeActivated,
            override val dateEnd: Flow<TextUIModel?>,
            override val status: PromotionStatusModel?,
            override val nameStyle: NameStyle,
            override val icon: IconUIModel,
            override val participation: PromotionParticipationModel,
            override val missions: List<MissionItemUIModel>,
            override val triggers: List<MissionItemUIModel>,
            override val buttonLabel: String,
            override val activationButton: BottomSheetButtonUiModel,
            val progressBackgroundColor: ThemedColor,
            val codePromotion: String?
        ) : PromotionStateUiModel(
            isChipVisible,
            endowmentAmount,
            type,
            id,
            title,
            details,
            condition,
            header,
            timerStatus,
            description,
            promotionData,
            dateEnd,
            status,
            nameStyle,
            icon,
            buttonLabel,
            missions,
            triggers,
            participation,
            activationButton
        )

        /**
         * Models a running promotion: the badge is Dynamic and the exclusion data is InProgress,
         * while activationButton stays nullable as in the parent. This constructor takes dateEnd
         * before promotionData, the reverse of the parent and of the sibling variants. Code that
         * builds it with positional arguments therefore cannot be copied from the other states
         * unchanged, and named arguments avoid the mismatch. progressBackgroundColor is only on
         * this and the ToBeActivated variant.
         */
        data class InProgressUiModel(
            override val type: Type2,
            override val id: String,
            override val isChipVisible: Boolean,
            val endowmentAmount: TextUIModel,
            override val condition: TextUIModel,
            override val title: TextUIModel,
            override val details: TextUIModel?,
            val header: HeaderUIModel?,
            val timerStatus: PromotionBadge.Dynamic,
            val description: TextUIModel,
            override val dateEnd: Flow<TextUIModel?>,
            override val promotionData: ExclusionStatus.InProgress,
            override val status: PromotionStatusModel?,
            override val nameStyle: NameStyle,
            override val icon: IconUIModel,
            override val participation: PromotionParticipationModel,
            override val missions: List<MissionItemUIModel>,
            override val triggers: List<MissionItemUIModel>,
            override val buttonLabel: String,
            override val activationButton: BottomSheetButtonUiModel?,
            val progressBackgroundColor: ThemedColor
        ) : PromotionStateUiModel(
            isChipVisible,
            endowmentAmount,
            type,
            id,
            title,
            details,
            condition,
            header,
            timerStatus,
            description,
            promotionData,
            dateEnd,
            status,
            nameStyle,
            icon,
            buttonLabel,
            missions,
            triggers,
            participation,
            activationButton
        )

        /**
         * Models a finished promotion with a Static badge and Terminated exclusion data. It adds
         * isEmptyCriteria, iconResId and progressColor, which the other promotion states lack, so
         * a when branch on this class is the only place they can be read. Because it is a data
         * class, equals and copy include every constructor field, dateEnd included. Two instances
         * are therefore equal only if their end-date flows also compare equal.
         */
        data class TerminatedUiModel(
            override val isChipVisible: Boolean,
            val endowmentAmount: TextUIModel,
            override val condition: TextUIModel,
            override val title: TextUIModel,
            override val details: TextUIModel?,
            val header: HeaderUIModel?,
            val timerStatus: PromotionBadge.Static,
            val description: TextUIModel,
            override val promotionData: ExclusionStatus.Terminated,
            override val dateEnd: Flow<TextUIModel?>,
            override val type: Type2,
            override val id: String,
            override val status: PromotionStatusModel?,
            override val nameStyle: NameStyle,
            override val icon: IconUIModel,
            override val buttonLabel: String,
            override val missions: List<MissionItemUIModel>,
            override val triggers: List<MissionItemUIModel>,
            override val participation: PromotionParticipationModel,
            override val activationButton: BottomSheetButtonUiModel?,
            val isEmptyCriteria: Boolean,
            val iconResId: Int,
            val progressColor: ThemedColor,
        ) : PromotionStateUiModel(
            isChipVisible,
            endowmentAmount,
            type,
            id,
            title,
            details,
            condition,
            header,
            timerStatus,
            description,
            promotionData,
            dateEnd,
            status,
            nameStyle,
            icon,
            buttonLabel,
            missions,
            triggers,
            participation,
            activationButton
        )
    }

    /**
     * UI model for onboarding chips
     */
    data class OnBoardingUiModel(
        val isChipVisible: Boolean = true,
        val title: TextUIModel,
        val condition: TextUIModel,
        val icon: IconUIModel,
        val onBoardingData: OnBoardingData
    ) : ChipUiModel(isChipVisible)

    /**
     * UI model for certification chips
     */
    data class CertificationUiModel(
        val isChipVisible: Boolean,
        val remainingDaysCount: TextUIModel?,
        val remainingDaysDescription: TextUIModel?,
        val remainingDaysBackgroundColor: ThemedColor2,
        val remainingDaysTextColor: ThemedColor,
        val title: TextUIModel,
        val description: TextUIModel,
        val icon: Int?,
        val iconColor: ThemedColor,
        val certificationData: CertificationData
    ) : ChipUiModel(isChipVisible) {
        /** The certification data, under the name the tracking and the banner mapper read. */
        val gameData: CertificationData get() = certificationData
    }

    /**
     * UI model for game chips (TAS and RDLC)
     */
    sealed class GameChipUiModel(
        open val isChipVisible: Boolean = true,
        private val title: TextUIModel,
        private val condition: TextUIModel,
        private val iconResId: Int,
        open val gameData: NamedModel
    ) : ChipUiModel(isChipVisible) {

        /**
         * TAS game chip that also carries a nullable promotion status. It passes no isChipVisible,
         * so the parent default true applies and the visibility read through the base class is
         * always true for this variant. gameData is narrowed to NamedModel.TAS, which lets callers
         * reach TAS data without a cast. Named arguments in the super call keep the forwarded
         * fields independent of parameter order.
         */
        data class TasUiModel(
            val title: TextUIModel,
            val condition: TextUIModel,
            val iconResId: Int,
            override val gameData: NamedModel.TAS,
            val status: PromotionStatusModel?
        ) : GameChipUiModel(
            title = title,
            condition = condition,
            iconResId = iconResId,
            gameData = gameData
        )

        /**
         * RDLC game chip, shaped like the TAS one but without a status. Visibility again falls
         * back to the parent default true, since no value is forwarded. gameData is narrowed to
         * NamedModel.RDLC, so a when over GameChipUiModel can tell the two game kinds apart by
         * class alone.
         */
        data class RdlcUiModel(
            val title: TextUIModel,
            val condition: TextUIModel,
            val iconResId: Int,
            override val gameData: NamedModel.RDLC
        ) : GameChipUiModel(
            title = title,
            condition = condition,
            iconResId = iconResId,
            gameData = gameData
        )
    }
}
