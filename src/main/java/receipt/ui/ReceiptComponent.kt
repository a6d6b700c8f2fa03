/*
 * Renders a raised card of receipt redirection rows driven by a ReceiptRedirectionEntriesUiModel.
 * The scan-receipt-list row is always shown, while a divider and a second row appear only when
 * isBAVEnabled is true. Each row is drawn by ReceiptEntry, which lays out a badged icon, a label
 * of up to two lines and a chevron in a ConstraintLayout. The label writes its line count into
 * remembered state after layout, and toLinePadding turns that count into the label's vertical
 * padding, so a wrapped label recomposes with tighter spacing.
 */
package receipt.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.theme2.ThemedColor
import app.theme2.GameColors
import app.banner.LocalizedText
import app.icons.AppIcons
import app.resources.IconResources
import app.resources.MaitreStrings
import app.resources.ReceiptColors
import app.ui.text.TextComponent

@Composable
fun ReceiptComponent(uiModel: ReceiptRedirectionEntriesUiModel) = Column(modifier = Modifier.padding(top = 16.dp)) {
    Surface(
        modifier = Modifier.padding(16.dp),
        elevation = 4.dp,
        shape = RoundedCornerShape(8.dp),
        color = colorResource(ReceiptColors.entryBackground)
    ) {
        Column {
            // When isScannedTicketEnabled is false, this row is drawn at 0.33 alpha. The alpha
            // changes only its look, and onScanReceiptListClick stays attached.
            ReceiptEntry(
                modifier = Modifier.alpha(if (uiModel.isScannedTicketEnabled) 1f else 0.33f),
                onClick = uiModel.onScanReceiptListClick,
                iconRes = IconResources.scanReceiptList,
                labelRes = MaitreStrings.scanReceiptListLabel,
                badge = uiModel.scannedReceiptCount
            )
            // The divider and the second row share this condition, so the divider is shown only
            // when there is a second row below it.
            if (uiModel.isBAVEnabled) {
                Divider(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = colorResource(ReceiptColors.divider)
                )
                ReceiptEntry(
                    onClick = uiModel.onBavClick,
                    iconRes = IconResources.bav,
                    labelRes = MaitreStrings.bavLabel,
                    badge = uiModel.bavCount
                )
            }
        }
    }
}

@Composable
private fun ReceiptEntry(
    modifier: Modifier = Modifier,
    iconRes: Int,
    labelRes: Int,
    badge: LocalizedText? = null,
    onClick: () -> Unit
) {
    // The caller's modifier is applied first, so an alpha passed in covers the whole row. Because
    // clickable comes before padding, taps on the 16dp side padding also trigger onClick.
    ConstraintLayout(modifier = modifier.clickable(onClick = onClick).fillMaxWidth().padding(horizontal = 16.dp)) {
        val (leftIconRef, labelRef, rightIconRef) = createRefs()
        // The icon sits in a fixed 20dp box at the start, centred vertically. The badge slot draws
        // nothing when badge is null; otherwise it shows the badge's asString() text at 8sp.
        BadgedBox(
            modifier = Modifier.size(20.dp).constrainAs(leftIconRef) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
            badge = {
                if (badge != null) {
                    Badge {
                        TextComponent(
                            text = badge.asString(),
                            fontSize = 8.sp
                        )
                    }
                }
            }
        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "Icône gauche",
                tint = MaterialTheme.colors.onSurface
            )
        }
        // Line count of the last label layout, drives the label's vertical padding
        var nbLine by remember { mutableStateOf(0) }
        // The padding reads nbLine from the previous layout pass. The first composition sees 0 and
        // uses 16dp. If the text then lays out on two lines, onTextLayout sets nbLine to 2, and
        // the recomposition uses 8dp. With maxLines = 2, the count never goes above 2.
        TextComponent(
            modifier = Modifier
                .constrainAs(labelRef) {
                    start.linkTo(leftIconRef.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(rightIconRef.start)
                    // fillToConstraints stretches the label across the gap between the icon and
                    // the chevron. Long text therefore wraps and then ellipsizes inside that gap
                    // instead of overlapping the chevron.
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = 16.dp,
                    top = nbLine.toLinePadding(),
                    end = 16.dp,
                    bottom = nbLine.toLinePadding()
                ),
            text = stringResource(labelRes),
            color = colorResource(ReceiptColors.label),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = {
                nbLine = it.lineCount
            }
        )
        // The chevron is pinned to the parent's end and centred vertically, and it marks the end
        // of the label's space.
        Icon(
            AppIcons.chevronRight,
            contentDescription = "Icône chevron droite",
            tint = ThemedColor(GameColors.chevronLight, GameColors.chevronDark).resolve(),
            modifier = Modifier.constrainAs(rightIconRef) {
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
        )
    }
}

// Two-line labels get less vertical padding than single-line ones
private fun Int.toLinePadding(): Dp {
    // Example: a count of 2 gives 8dp above and below, 16dp in total. A count of 0 or 1 gives 16dp
    // each, 32dp in total.
    return if (this == 2) { 8.dp } else { 16.dp }
}
