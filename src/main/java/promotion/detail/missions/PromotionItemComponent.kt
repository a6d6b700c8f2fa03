/*
 * Draws one mission row: a progress ring with an icon inside, then the formatted mission text,
 * then a chevron if the mission is clickable. The colours, icon, progress and text all come from
 * MissionItemUIModel and its formatting helpers. The row has no click handling of its own; the
 * caller's modifier is applied to it, and the chevron only marks the row as clickable.
 */
package promotion.detail.missions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.icons.AppIcons
import app.mission.ui.MissionItemUIModel
import app.theme2.BrandGradientHolder
import app.theme2.FdjTheme
import app.theme2.TripleThemedColors
import app.ui.component.CircularProgressIndicatorComponent
import app.ui.text.annotatedTextComponent
import promotion.mission.ui.formatAnnotatedString
import promotion.mission.ui.isClickable

@Composable
fun renderItem(
    modifier: Modifier = Modifier,
    uiModel: MissionItemUIModel
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The Box stacks its children from the top-start corner, so the 64 dp ring drawn later
        // sits on top of the first indicator.
        Box(contentAlignment = Alignment.TopStart) {
            // The same progressBackgroundColor is used for both the arc and the track of this
            // indicator. It hands its modifier to the content lambda as it, and the icon is sized
            // to 24 dp through it.
            CircularProgressIndicatorComponent(
                color = uiModel.progressBackgroundColor.resolve(),
                trackColor = uiModel.progressBackgroundColor.resolve(),
                progress = uiModel.progressPercentage,
            ) {
                Icon(
                    modifier = it
                        .size(24.dp),
                    painter = painterResource(
                        id = uiModel.iconResId,
                    ),
                    contentDescription = "icône promotion",
                    tint = uiModel.iconColor.resolve(),
                )
            }

            // This ring uses the same progressPercentage as the indicator below it, but draws its
            // arc in the first brand gradient colour with an 8 dp stroke.
            CircularProgressIndicator(
                progress = uiModel.progressPercentage,
                modifier = Modifier
                    .size(64.dp),
                color = BrandGradientHolder.brandGradient.one(),
                strokeWidth = 8.dp
            )
        }

        // weight(1f) gives the text all the width left in the Row, which keeps the chevron at the
        // end.
        annotatedTextComponent(
            modifier = Modifier
                .padding(16.dp)
                .weight(1f),
            text = uiModel.formatAnnotatedString(),
            style = FdjTheme.typography.body
        )

        // The chevron appears only when isClickable() returns true; otherwise the text fills the
        // rest of the row.
        if (uiModel.isClickable()) {
            Icon(
                imageVector = AppIcons.chevronRight,
                contentDescription = "Icône chevron droit",
                tint = TripleThemedColors.second.resolve()
            )
        }
    }
}
