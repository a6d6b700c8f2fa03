/*
 * Draws a 40 dp circular, clickable button with a shape image and a text value centred on top of
 * it. Being selected swaps the image between the shape's labelRes and descriptionRes and turns the
 * text to the toneC colour. Being disabled dims the whole button to 40% alpha.
 */
package app.ballshape

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.banner.TextUIModel
import app.shape.ShapeType
import app.ext2.descriptionRes
import app.ext2.labelRes
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.ui.text.TextComponent

@Composable
internal fun SpecialShapeCompatComponent(
    ballShape: ShapeType,
    isSelected: Boolean,
    isEnabled: Boolean,
    value: TextUIModel,
    textColor: ThemedColor,
    onClick: () -> Unit
) {
    // The clickable modifier stays attached even when disabled, so taps are still received but are
    // passed on to onClick only while isEnabled is true.
    val onClickHandler = { if (isEnabled) onClick() }

    Box(
        modifier = Modifier
            .alpha(if (isEnabled) 1f else 0.4f)
            .size(40.dp)
            .clip(CircleShape)
            .clickable(onClick = onClickHandler),
        contentAlignment = Alignment.Center
    ) {
        // The 35 dp image sits inside the 40 dp circular clip, which leaves a small margin around
        // it.
        Image(
            painterResource(if (isSelected) ballShape.labelRes else ballShape.descriptionRes),
            contentDescription = "",
            modifier = Modifier
                .size(35.dp)
        )

        // It is placed after the image inside the Box, so the text is drawn on top of the picture.
        TextComponent(
            modifier = Modifier.align(Alignment.Center),
            text = value,
            color = if (isSelected) ThemedColor(GameColors.Instance.toneC) else textColor,
            fontSize = 15.sp,
            fontWeight = FontWeight.Normal
        )
    }
}
