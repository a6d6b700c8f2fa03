/*
 * Draws one clickable certification tile inside NotificationTilesComponent. A 64dp square holds a
 * rounded background, an icon, the remaining-days count and its description, and an optional
 * badge. Below the square come the certification title and description. The content depends on
 * which fields of ChipUiModel.CertificationUiModel are null: a missing description enlarges and
 * centres the icon, and a missing count or description skips that text.
 */
package notification.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.mission.ui.ChipUiModel
import app.ui.text.stringTextComponent
import app.theme2.GameColors
import app.theme2.GradientThemedColor
import app.theme2.ThemedColor

@Composable
internal fun NotificationCertificationComponent(
    certification: ChipUiModel.CertificationUiModel,
    modifier: Modifier = Modifier,
    onCertificationClick: () -> Unit
) {
    // The click is wrapped in a new lambda, so the tile calls onCertificationClick only when it is
    // actually clicked.
    NotificationTilesComponent(
        modifier = modifier,
        onClick = { onCertificationClick() }
    ) {
        Box(
            Modifier.size(64.dp),
            contentAlignment = Alignment.Center
        ) {
            // The background is drawn only for a plain ThemedColor (solid fill) or a
            // GradientThemedColor (two-stop gradient). Any other value draws no background square,
            // and the icon and texts still render on top.
            when (val background = certification.remainingDaysBackgroundColor) {
                is ThemedColor -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(background.get())
                    )
                }

                is GradientThemedColor -> {
                    // Offset.Zero to Offset.Infinite runs the gradient diagonally from the
                    // top-left to the bottom-right corner of whatever size the box gets, so here
                    // it spans the full 64dp square.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(background.start.get(), background.end.get()),
                                    start = Offset.Zero,
                                    end = Offset.Infinite,
                                )
                            )
                    )
                }

                else -> Unit
            }

            // The 4dp vertical padding keeps the top-aligned count and the bottom-aligned
            // description off the square's edges.
            Box(
                Modifier
                    .fillMaxSize()
                    .padding(vertical = 4.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // With no remainingDaysDescription, the icon is 40dp and centred as the only
                // visual. With a description, it shrinks to 32dp and moves to the top to leave
                // room for the text below. No icon means none of this is drawn.
                certification.icon?.let {
                    Icon(
                        painter = painterResource(it),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                if (certification.remainingDaysDescription == null) {
                                    40.dp
                                } else {
                                    32.dp
                                }
                            )
                            .align(
                                if (certification.remainingDaysDescription == null) {
                                    Alignment.Center
                                } else {
                                    Alignment.TopCenter
                                }
                            ),
                        tint = certification.iconColor.get()
                    )
                }
                // The count is placed at TopCenter, the same anchor the icon uses when a
                // description is present.
                certification.remainingDaysCount?.let {
                    stringTextComponent(
                        modifier = Modifier.align(Alignment.TopCenter),
                        text = it.asString(),
                        color = certification.remainingDaysTextColor.get(),
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                // The description shares remainingDaysTextColor with the count but is much smaller
                // (10sp against 24sp) and centred, so longer text wraps under the square.
                certification.remainingDaysDescription?.let {
                    stringTextComponent(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        text = it.asString(),
                        color = certification.remainingDaysTextColor.get(),
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
            // The 12dp badge sits at the square's top-end corner and is shifted 4dp right and 4dp
            // up. It overhangs the corner because only the background box is clipped, not this
            // outer 64dp box.
            if (certification.isChipVisible) {
                NotificationChipComponent(
                    modifier = Modifier
                        .size(12.dp)
                        .align(Alignment.TopEnd)
                        .offset(4.dp, (-4).dp)
                )
            }
        }
        // The 8dp spacer plus the column's 8dp top padding put 16dp between the square and the
        // title.
        Spacer(Modifier.height(8.dp))
        Column(
            modifier = Modifier.padding(
                start = 8.dp,
                top = 8.dp,
                end = 8.dp
            )
        ) {
            // The title and description colors are built from light and dark GameColors pairs on
            // each composition, and get() picks the one for the current theme.
            stringTextComponent(
                text = certification.title.asString(),
                color = ThemedColor(GameColors.Instance.titleLight, GameColors.Instance.titleDark).get(),
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold
            )
            stringTextComponent(
                text = certification.description.asString(),
                color = ThemedColor(GameColors.Instance.subtitleLight, GameColors.Instance.subtitleDark).get(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal
            )
        }
    }
}
