/*
 * Builds the missions section of a promotion detail screen as one lazy column. It stacks a
 * centered gradient condition heading, the participation block, one card per mission and then one
 * per trigger, an optional activation button, and a closing action button. Each row comes from a
 * LazyListScope extension, and the order of calls in the main function sets the top-to-bottom
 * order on screen. The component holds no state: every tap is sent to a callback supplied by the
 * caller.
 */
package promotion.detail.missions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.mission.ui.BottomSheetButtonUiModel
import app.mission.ui.ChipUiModel
import app.mission.ui.MissionItemUIModel
import app.mission.ui.PromotionParticipationModel
import app.mission.ui.VerificationType
import app.theme2.AppTheme
import app.theme2.GameColors
import app.theme2.GradientSet
import app.theme2.HighlightThemedColors
import app.theme2.TriStateThemedColors
import app.ui.component.ButtonComponent
import app.ui.component.LottieButtonComponent
import app.ui.text.TextComponent
import mission.criteria.PromotionType as MissionTypeEnum
import promotion.mission.ui.isClickable
import promotion.mission.ui.toPromotionMissionEnum
import promotion.participation.PromotionParticipationComponent

/**
 * Which activation button appears depends on the state subtype. ToBeActivated always adds one,
 * InProgress adds one only when it carries a button, and any other subtype adds none.
 */
@Composable
fun PromotionDetailMissionsComponent(
    modifier: Modifier = Modifier,
    uiModel: ChipUiModel.PromotionStateUiModel,
    onCriteriaMissionClicked: (String, VerificationType) -> Unit,
    onButtonClicked: () -> Unit,
    onActivationButtonClicked: (type: MissionTypeEnum, missionLabel: String, mechanicKey: String?) -> Unit,
) = LazyColumn(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
    uiModel.condition.let {
        addConditionText(it)
    }

    addParticipationComponent(uiModel.participation)

    // Missions and triggers share the same card rendering and click callback, and missions always
    // come first. An empty list adds no rows.
    addCriteriaMissions(uiModel.missions, onCriteriaMissionClicked)
    addCriteriaMissions(uiModel.triggers, onCriteriaMissionClicked)

    // For a promotion still to be activated, the promotion id becomes the mission label and
    // codePromotion is passed as the mechanic key.
    if (uiModel is ChipUiModel.PromotionStateUiModel.ToBeActivatedUiModel) {
        addActivationButton(
            uiModel.activationButton,
            uiModel.type,
            uiModel.id,
            uiModel.codePromotion,
            onActivationButtonClicked,
        )
    }

    // An in-progress promotion passes null as the mechanic key, because only the to-be-activated
    // subtype supplies codePromotion here.
    if (uiModel is ChipUiModel.PromotionStateUiModel.InProgressUiModel) {
        uiModel.activationButton?.let {
            addActivationButton(
                it,
                uiModel.type,
                uiModel.id,
                null,
                onActivationButtonClicked,
            )
        }
    }
    // The action button is always the last row, whatever the subtype.
    addActionButton(uiModel.buttonLabel, onButtonClicked)
}

/**
 * The 24dp bottom padding is the gap between the heading and the participation block below it.
 */
private fun LazyListScope.addConditionText(textUiModel: TextUIModel) {
    item {
        TextComponent(
            text = textUiModel,
            style = AppTheme.typography.heading1,
            fontWeight = FontWeight.Bold,
            brush = GradientSet.gradientPrimary,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 24.dp),
            textAlign = TextAlign.Center,
        )
    }
}

private fun LazyListScope.addParticipationComponent(participation: PromotionParticipationModel) {
    item {
        // For example, a counter with a null perimeter gives 16dp of bottom padding, while both
        // values null gives 0dp.
        PromotionParticipationComponent(
            modifier = Modifier.fillMaxWidth().participationModifier(participation),
            participation,
        )
    }
}

private fun LazyListScope.addActionButton(
    actionLabel: String,
    onButtonClicked: () -> Unit,
) {
    // Colors come from the highlight theme, with the dark shade as background and the light shade
    // as content. The button has a fixed width of 240dp.
    item {
        ButtonComponent(
            text = actionLabel,
            backgroundColor = HighlightThemedColors.Instance.dark.get(),
            contentColor = HighlightThemedColors.Instance.light.get(),
            modifier = Modifier.width(240.dp),
            onClick = onButtonClicked,
        )
    }
}

/**
 * label and subtitle are forwarded unchanged as missionLabel and mechanicKey, and both variants
 * share the fixed 240dp width.
 */
private fun LazyListScope.addActivationButton(
    button: BottomSheetButtonUiModel,
    type: MissionTypeEnum,
    label: String,
    subtitle: String?,
    onActivationButtonClicked: (type: MissionTypeEnum, missionLabel: String, mechanicKey: String?) -> Unit,
) {
    item {
        // A StatefulButton calls back only when isClickable is true, so otherwise a tap does
        // nothing. The animated variant has an empty onClick and never calls back.
        when (button) {
            is BottomSheetButtonUiModel.StatefulButton -> ButtonComponent(
                text = button.text.asString(),
                backgroundColor = button.backgroundColor.get(),
                modifier = Modifier.width(240.dp),
                contentColor = button.textColor.get(),
                leadingIcon = button.icon?.asVector(),
                onClick = {
                    if (button.isClickable) onActivationButtonClicked(type, label, subtitle)
                },
            )

            is BottomSheetButtonUiModel.AnimatedBottomSheetButtonUIModel -> LottieButtonComponent(
                lottieResId = button.resId,
                iconColor = GradientSet.gradientPrimary.get(),
                backgroundColor = button.backgroundColor.get(),
                modifier = Modifier.width(240.dp),
                onClick = {},
            )
        }
    }
}

private fun LazyListScope.addCriteriaMissions(
    missions: List<MissionItemUIModel>,
    onCriteriaMissionClicked: (String, VerificationType) -> Unit,
) {
    // Rows are built by index from the list size. A card tap calls back only when linkCode is
    // non-null, passing that code and the mission's verification type. The clickable flag comes
    // from isClickable() on the item.
    items(missions.size) { index ->
        val missionItem = missions[index]
        PromotionDetailCriteriaCard(
            clickable = missionItem.isClickable(),
            onCardClicked = { missionItem.linkCode?.let { onCriteriaMissionClicked(it, missionItem.toPromotionMissionEnum()) } },
        ) {
            // Modifiers apply outside-in, so the background fills the full row while the border is
            // drawn inside the 8dp vertical padding.
            renderItem(
                Modifier
                    .background(TriStateThemedColors.Instance.second.get())
                    .padding(vertical = 8.dp)
                    .cardModifier(),
                missionItem,
            )
        }
    }
}

/**
 * RoundedCornerShape with an Int takes a percentage, so corners round at 8 percent of the shape
 * size. The border is 10dp thick.
 */
private fun Modifier.cardModifier(): Modifier =
    border(10.dp, GameColors.cardBorder, RoundedCornerShape(8))

// Bottom spacing is only added when the participation model carries at least one of its optional values.
private fun Modifier.participationModifier(uiModel: PromotionParticipationModel): Modifier =
    padding(bottom = if (uiModel.participationCounter == null && uiModel.perimeter == null) 0.dp else 16.dp)
