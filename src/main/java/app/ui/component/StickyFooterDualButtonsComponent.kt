/*
 * Draws a rounded footer bar with two equal-width tappable buttons, each an icon and a label,
 * split by a thin vertical divider, and passes each tap to its own callback. Both buttons share
 * one remembered boolean. If either label's text layout overflows, the flag becomes true, and both
 * buttons recompose with alternate strings allowed two lines. Nothing sets the flag back to false,
 * so the switch lasts while the composable stays in composition.
 */
package app.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.stringTextComponent
import design.R

/**
 * The caller's modifier is applied first on the outer row, before the fixed height, padding, clip
 * and background.
 */
@Composable
fun StickyFooterDualButtonsComponent(
    modifier: Modifier = Modifier,
    onLeftButtonClick: () -> Unit,
    onRightButtonClick: () -> Unit,
) {
    // Set once a label's text layout reports the flag; both buttons then use their alternate labels on two lines.
    val (isFooterLeftButtonVertical, setFooterLeftButtonVertical) = remember { mutableStateOf(false) }
    // For example, if the right label overflows on one line, the flag turns true and both buttons
    // move to their alternate strings with maxLines 2.
    val footerLeftButtonText =
        if (isFooterLeftButtonVertical) R.string.sticky_footer_left_button_alternate else R.string.sticky_footer_left_button
    val footerRightButtonText =
        if (isFooterLeftButtonVertical) R.string.sticky_footer_right_button_alternate else R.string.sticky_footer_right_button
    val footerButtonMaxLines = if (isFooterLeftButtonVertical) 2 else 1

    // The padding comes after the height, so the 64dp includes the 16dp bottom padding and the
    // visible bar is 48dp tall. The clip and background come after the padding, so only that inner
    // area is rounded and filled. The Int passed to RoundedCornerShape is a percent, giving
    // corners of 0.3 × 48dp = 14.4dp.
    Row(
        modifier = modifier
            .height(64.dp)
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .clip(RoundedCornerShape(30))
            .background(ThemedColor(GameColors.footerBackgroundLight, GameColors.footerBackgroundDark).get())
    ) {
        // weight is only available inside a RowScope, so this modifier is built here. Giving both
        // elements weight 1f splits the width left after the 1dp divider evenly.
        val elementModifier = Modifier.weight(1f).fillMaxSize()

        // Both elements get the same setter, so an overflow in either label flips the shared flag.
        StickyFooterElement(
            modifier = elementModifier,
            onClick = onLeftButtonClick,
            onFocusChanged = setFooterLeftButtonVertical,
            maxLines = footerButtonMaxLines,
            textRes = footerLeftButtonText,
            iconRes = R.drawable.sticky_footer_left_icon
        )

        VerticalDivider()

        StickyFooterElement(
            modifier = elementModifier,
            onClick = onRightButtonClick,
            onFocusChanged = setFooterLeftButtonVertical,
            maxLines = footerButtonMaxLines,
            textRes = footerRightButtonText,
            iconRes = R.drawable.sticky_footer_right_icon
        )
    }
}

/**
 * The whole centred row is clickable, so a tap on the icon, the label or the empty space runs
 * onClick.
 */
@Composable
private fun StickyFooterElement(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    onFocusChanged: (Boolean) -> Unit,
    maxLines: Int,
    textRes: Int,
    iconRes: Int
) {
    Row(
        modifier = modifier
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null contentDescription makes accessibility services skip the icon and rely on the
        // label text.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp)
                .size(18.dp),
            colorFilter = ColorFilter.tint(MaterialTheme.colors.secondary)
        )
        // onTextLayout runs after each layout pass. hasVisualOverflow is true when the text is
        // clipped by maxLines or by the available width.
        stringTextComponent(
            text = stringResource(textRes),
            textAlign = TextAlign.Start,
            fontSize = 14.sp,
            color = MaterialTheme.colors.secondary,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(horizontal = 8.dp),
            maxLines = maxLines,
            onTextLayout = {
                if (it.hasVisualOverflow) {
                    // Only true is ever sent. Setting the state to the value it already holds does
                    // not trigger another recomposition.
                    onFocusChanged(true)
                }
            }
        )
    }
}

@Composable
private fun VerticalDivider() {
    // The divider spans the bar's height minus 8dp at the top and bottom, and its color follows
    // the same light/dark pattern as the bar background.
    Divider(
        modifier = Modifier
            .fillMaxHeight()
            .padding(vertical = 8.dp)
            .width(1.dp),
        color = ThemedColor(GameColors.dividerLight, GameColors.dividerDark).get()
    )
}
