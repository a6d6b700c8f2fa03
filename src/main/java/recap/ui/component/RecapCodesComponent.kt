/*
 * Draws a full-width, flat card with rounded corners. The card shows a caller-chosen logo with a
 * fixed info icon beside it, and a localized message below. A Surface wraps a column of two rows,
 * and each row is inset by 16 dp horizontally. Only the info icon reacts to taps, and a tap simply
 * invokes onHelpLayerClick. The message is turned into an annotated string, so any styling it
 * carries is kept when it is drawn.
 */
package recap.ui.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.R
import app.ui.spacer.HorizontalSpacer
import app.ui.spacer.VerticalSpacer
import app.ui.text.annotatedTextComponent
import app.theme2.GameColors
import app.banner.LocalizedText

@Composable
fun RecapCodesComponent(
    modifier: Modifier = Modifier,
    message: LocalizedText,
    @DrawableRes iconRes: Int,
    onHelpLayerClick: () -> Unit,
) = Surface(
    modifier = modifier
        .fillMaxWidth(),
    shape = RoundedCornerShape(8.dp),
    color = GameColors.toneL,
    elevation = 0.dp,
) {
    // The vertical padding here and the horizontal padding on each row together give the content a
    // 16 dp inset on every side.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo keeps its intrinsic drawable size because no size modifier is applied,
            // unlike the 20 dp info icon.
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "Image logo",
            )
            HorizontalSpacer(16.dp)
            // The icon is sized to 20 dp and clipped to a circle before clickable is applied. The
            // ripple is unbounded with a 24 dp radius, so its radius exceeds the icon's 10 dp
            // half-width.
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .clickable(
                        indication = ripple(bounded = false, radius = 24.dp),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onHelpLayerClick,
                    ),
                contentDescription = "Information",
            )
        }
        // This spacer leaves an 8 dp gap between the logo row and the message row.
        VerticalSpacer(8.dp)
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            annotatedTextComponent(
                modifier = Modifier.weight(1f),
                text = message.asAnnotatedString(),
                style = MaterialTheme.typography.body2,
            )
        }
    }
}
