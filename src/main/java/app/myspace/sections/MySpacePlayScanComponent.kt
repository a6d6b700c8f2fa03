/*
 * Draws a white, pill-shaped, tappable chip that shows a small colored dot followed by text, both
 * taken from a GameHabitsScoringUIModel. The private dot helper is an empty Spacer painted with a
 * circular background. The public composable places that dot and the text in a centered row inside
 * a clipped, clickable Surface. Taps go straight to the caller's callback, and the chip keeps no
 * state except a remembered interaction source.
 */
package app.myspace.sections

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ThemedColor
import app.ui.text.TextComponent
import myspace.uimodel.GameHabitsScoringUIModel

/**
 * Makes a filled circle of the given diameter by giving an empty Spacer a CircleShape background;
 * any modifier the caller passes is applied before the size.
 */
@Composable
private fun ColorDot(modifier: Modifier = Modifier, color: Color, size: androidx.compose.ui.unit.Dp) = Spacer(
    modifier
        .size(size)
        .background(color, CircleShape))

@Composable
fun MySpacePlayScanComponent(
    modifier: Modifier = Modifier,
    uiModel: GameHabitsScoringUIModel,
    onPlayScanClicked: () -> Unit,
) {
    // RoundedCornerShape(50) means 50 percent corners, which turns the chip into a full pill. The
    // clip comes before clickable so the ripple stays inside that shape, and the interaction
    // source is remembered so it survives recomposition.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .clickable(
                indication = ripple(color = colorResource(id = R.color.play_scan_ripple)),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onPlayScanClicked),
        color = Color.White
    ) {
        Row(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically) {
            // The dot color comes from the UI model and is resolved through get() at composition
            // time.
            ColorDot(color = uiModel.color.get(), size = 16.dp)
            Spacer(Modifier.width(8.dp))
            TextComponent(
                text = uiModel.text,
                color = ThemedColor(colorResource(id = R.color.my_space_text)),
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal)
        }
    }
}
