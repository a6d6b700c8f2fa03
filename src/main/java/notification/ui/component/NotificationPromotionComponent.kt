/*
 * Builds a clickable notification tile for a promotion, with a square icon on the left and a text
 * column on the right. NotificationPromotionComponent passes one ChipUiModel.PromotionStateUiModel
 * to both sections, and the optional timer goes only to the text side. The icon section can
 * overlay a small badge, and the text column adds status and timer spacing only when at least one
 * of them exists.
 */
package notification.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.banner.TextUIModel
import app.mission.ui.ChipUiModel
import app.mission.ui.PromotionStatusModel
import app.theme2.AppTheme
import app.theme2.GameColors
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.TextComponent

// region : Promotion Component

@Composable
fun NotificationPromotionComponent(
    modifier: Modifier = Modifier,
    uiModel: ChipUiModel.PromotionStateUiModel,
    timer: TextUIModel? = null,
    onPromotionClick: () -> Unit
) {

    // NotificationTilesComponent takes the whole tile's click, so the icon and text sections have
    // no click handlers of their own.
    NotificationTilesComponent(
        modifier = modifier,
        onClick = onPromotionClick,
    ) {
        PromotionIconSection(uiModel = uiModel)
        HorizontalSpacer(16.dp)
        PromotionContentSection(uiModel = uiModel, timer = timer)
    }
}


/**
 * Stacks a 64dp icon clipped to 8dp rounded corners and an optional badge in one Box, so the badge
 * can be placed against the icon's corner.
 */
@Composable
@Suppress("SpellCheckingInspection")
private fun PromotionIconSection(uiModel: ChipUiModel.PromotionStateUiModel) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = uiModel.icon.asVector(),
                contentDescription = "Icône Défis",
                modifier = Modifier.fillMaxSize(),
                tint = GameColors.iconTint
            )
        }

        // Badge shown in the top-end corner, slightly outside the icon
        if (uiModel.isChipVisible) {
            // offset(4.dp, (-4).dp) moves the 12dp badge 4dp right and 4dp up from the outer Box's
            // top-end corner, and offset does not change the layout size.
            NotificationChipComponent(
                modifier = Modifier
                    .size(12.dp)
                    .align(Alignment.TopEnd)
                    .offset(4.dp, (-4).dp)
            )
        }
    }
}

/**
 * Either argument may be null, and when both are null the Row is emitted with no children.
 */
@Composable
private fun StatusAndTimerSection(status: PromotionStatusModel?, timer: TextUIModel?) {
    Row (
          verticalAlignment = Alignment.CenterVertically
    ){
        status?.let {
            PromotionStatusComponent(uiModel = it)
        }
        timer?.let {
            // The 4dp gap appears only when a status sits before the timer, so a timer with no
            // status starts at the row's left edge.
            if (status != null) {
                HorizontalSpacer(4.dp)
            }
            NotificationTimerComponent(text = it)
        }
    }
}

@Composable
private fun PromotionContentSection(uiModel: ChipUiModel.PromotionStateUiModel, timer: TextUIModel?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TextComponent(
            text = uiModel.title,
            color = GameColors.textDefault,
            style = uiModel.nameStyle,
        )
        // With both a status and a timer missing, no spacers are added, so the condition text
        // follows the title directly with no gap.
        val hasStatus = uiModel.status != null

        val hasTimer = timer != null
        if (hasStatus || hasTimer) {
            VerticalSpacer(4.dp)
        }

        // This call is unconditional, and with neither value present it draws an empty Row between
        // the title and the condition.
        StatusAndTimerSection(uiModel.status, timer)

        // The 16dp gap below is larger than the 4dp gap above, which groups the status line with
        // the title.
        if (hasStatus || hasTimer) {
            VerticalSpacer(16.dp)
        }
        TextComponent(
            text = uiModel.condition,
            color = GameColors.textDefault,
            style = AppTheme.typography.body,
        )
    }
}

// endregion
